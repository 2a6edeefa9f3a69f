/*
 * Abstract binding for layout_payment_picker_v2 that publishes seven views as public final fields.
 * These are a ChallengeGoldCountDownLayout plus the TextViews tvRequiredCoin, tvWalletCoin,
 * tvRechargeAmount, tvPaymentWechat, tvPaymentAlipay and tvPaymentCancel. A subclass resolves them
 * by id and hands them to the protected constructor. Code that shows the picker then reads the
 * fields directly, and inflate and bind are the ways to obtain an instance.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LayoutPaymentPickerV2Binding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

    @NonNull
    public final android.widget.TextView tvPaymentAlipay;

    @NonNull
    public final android.widget.TextView tvPaymentCancel;

    @NonNull
    public final android.widget.TextView tvPaymentWechat;

    @NonNull
    public final android.widget.TextView tvRechargeAmount;

    @NonNull
    public final android.widget.TextView tvRequiredCoin;

    @NonNull
    public final android.widget.TextView tvWalletCoin;

    /**
     * Parameters come in alphabetical field order, so a subclass passing mapped slots must line
     * each one up by name rather than by slot number.
     */
    protected LayoutPaymentPickerV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout challengeGoldCountDownLayout, android.widget.TextView tvPaymentAlipay, android.widget.TextView tvPaymentCancel, android.widget.TextView tvPaymentWechat, android.widget.TextView tvRechargeAmount, android.widget.TextView tvRequiredCoin, android.widget.TextView tvWalletCoin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
        this.tvPaymentAlipay = tvPaymentAlipay;
        this.tvPaymentCancel = tvPaymentCancel;
        this.tvPaymentWechat = tvPaymentWechat;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvRequiredCoin = tvRequiredCoin;
        this.tvWalletCoin = tvWalletCoin;
    }

    @NonNull
    public static LayoutPaymentPickerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_payment_picker_v2, root, attachToRoot);
    }

    @NonNull
    public static LayoutPaymentPickerV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller adds it to whatever parent it chooses.
        return inflate(inflater, null, false);
    }

    public static LayoutPaymentPickerV2Binding bind(@NonNull View view) {
        return (LayoutPaymentPickerV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_payment_picker_v2);
    }
}
