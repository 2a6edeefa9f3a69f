package com.bralatec.module_study.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralatec.lib_common.utils.BigDecimalUtils;
import com.bralatec.module_study.R;

/**
 * Tells that the wallet holds fewer coins than the order needs and offers to recharge the
 * difference; back or a tap outside cancels.
 */
public class PackageResourceRechargeDialog extends Dialog {

    private final String neededCoin;
    private final String walletCoin;
    private OnRechargeCallback callback;

    public PackageResourceRechargeDialog(@NonNull Context context, String neededCoin, String walletCoin) {
        super(context);
        this.neededCoin = neededCoin;
        this.walletCoin = walletCoin;
    }

    public void setCallback(OnRechargeCallback callback) {
        this.callback = callback;
    }

    /**
     * Needed less held, two decimals; "" when either is not a number.
     */
    String topUpAmount() {
        try {
            return BigDecimalUtils.sub(neededCoin, walletCoin, 2);
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_dialog_package_recharge);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String amount = topUpAmount();
        ((TextView) findViewById(R.id.tvNeededCoin)).setText("需支付 " + neededCoin + " 语贝");
        ((TextView) findViewById(R.id.tvWalletCoin)).setText("余额 " + walletCoin + " 语贝");
        ((TextView) findViewById(R.id.tvTopUpAmount)).setText("需充值 ¥" + amount);
        findViewById(R.id.tvRecharge).setOnClickListener(v -> {
            if (callback != null) {
                callback.onRechargeClick(amount);
            }
        });
    }

    /**
     * The pages answer the recharge button under one of three names (the amount, or none);
     * back or a tap outside goes to the dialog's cancel listener, not to onCancel.
     */
    public interface OnRechargeCallback {
        default void onRechargeClick(String topUpAmount) {
            onRecharge(topUpAmount);
        }

        default void onRecharge(String rechargeAmount) {
            onClickRecharge();
        }

        default void onClickRecharge() {
        }

        default void onCancel() {
        }
    }
}
