/*
 * The four values go into the arguments so they survive recreation, and onCreate reads them back
 * before onCreateView runs. onCreateView computes the recharge amount once and binds that same
 * string into both channel buttons. The challenge gold and countdown appear only when both values
 * are positive. Bottom placement and the channel numbers come from PaymentPickerPopupFragment.
 */
package com.bralatec.lib_common.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralatec.lib_common.databinding.LayoutPaymentPickerV2Binding;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bottom sheet shown when the wallet holds fewer coins than an order needs: it shows what is
 * needed, what the wallet holds and the difference to recharge, with the challenge gold and the
 * order's time left, and reports the channel (1 WeChat, 2 Alipay) with the amount to recharge.
 */
public class PaymentPickerPopupFragmentV2 extends DialogFragment {

    private static final String KEY_REQUIRED_COIN = "required_coin";
    private static final String KEY_WALLET_COIN = "wallet_coin";
    private static final String KEY_CHALLENGE_AMOUNT = "challenge_amount";
    private static final String KEY_COUNT_DOWN_TIME = "count_down_time";

    private String requiredCoin;
    private String walletCoin;
    private float challengeAmount;
    private long countDownTime;
    private Callback callback;

    /**
     * The framework uses this empty constructor to recreate the fragment; the values then come
     * back from the saved arguments.
     */
    public PaymentPickerPopupFragmentV2() {
    }

    public PaymentPickerPopupFragmentV2(String requiredCoin, String walletCoin, float challengeAmount, long countDownTime) {
        Bundle args = new Bundle();
        args.putString(KEY_REQUIRED_COIN, requiredCoin);
        args.putString(KEY_WALLET_COIN, walletCoin);
        args.putFloat(KEY_CHALLENGE_AMOUNT, challengeAmount);
        args.putLong(KEY_COUNT_DOWN_TIME, countDownTime);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built with the empty constructor and never
        // given arguments. Use the four-value constructor or setArguments.
        Bundle args = requireArguments();
        requiredCoin = args.getString(KEY_REQUIRED_COIN);
        walletCoin = args.getString(KEY_WALLET_COIN);
        challengeAmount = args.getFloat(KEY_CHALLENGE_AMOUNT);
        countDownTime = args.getLong(KEY_COUNT_DOWN_TIME);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Coins needed less coins held, two decimals rounded up; "" when either is not a number or
     * nothing is missing.
     */
    String rechargeAmount() {
        try {
            // Example: required "10.5" and wallet "3.333" leave 7.167, which rounds up to "7.17".
            // Required "5" and wallet "5.00" leave zero, which gives "". A null string fails at
            // trim and is caught below.
            BigDecimal missing = new BigDecimal(requiredCoin.trim()).subtract(new BigDecimal(walletCoin.trim()));
            if (missing.signum() <= 0) {
                return "";
            }
            return missing.setScale(2, RoundingMode.UP).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutPaymentPickerV2Binding binding = LayoutPaymentPickerV2Binding.inflate(inflater, container, false);
        // Computed once per view. Both click lambdas capture this value, so both channels report
        // the same amount, possibly "".
        String amount = rechargeAmount();
        binding.tvRequiredCoin.setText("需支付 " + requiredCoin + " 微语币");
        binding.tvWalletCoin.setText("余额 " + walletCoin + " 微语币");
        binding.tvRechargeAmount.setText("需充值 ¥" + amount);
        // Both values must be positive; a challenge amount of 0 or a countdown of 0 hides the
        // whole countdown layout.
        if (challengeAmount > 0 && countDownTime > 0) {
            binding.challengeGoldCountDownLayout.setChallengeGold(challengeAmount);
            binding.challengeGoldCountDownLayout.start(countDownTime);
        } else {
            binding.challengeGoldCountDownLayout.setVisibility(View.GONE);
        }
        binding.tvPaymentWechat.setOnClickListener(v -> onChannel(PaymentPickerPopupFragment.CHANNEL_WECHAT, amount));
        binding.tvPaymentAlipay.setOnClickListener(v -> onChannel(PaymentPickerPopupFragment.CHANNEL_ALIPAY, amount));
        // As in the first picker, a dismiss from code skips onCancel, so this button reports the
        // cancel once itself.
        binding.tvPaymentCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        return binding.getRoot();
    }

    private void onChannel(int channel, String amount) {
        if (callback != null) {
            callback.onPaymentClick(channel, amount);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PaymentPickerPopupFragment.placeAtBottom(getDialog());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    public interface Callback {
        /**
         * rechargeAmount is never null. It is empty when nothing is missing or when either amount
         * could not be read.
         */
        void onPaymentClick(int paymentChannel, @NonNull String rechargeAmount);

        void onCancel();
    }
}
