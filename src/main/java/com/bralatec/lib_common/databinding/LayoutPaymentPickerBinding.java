/*
 * Abstract binding for layout_payment_picker that exposes three TextViews, tvPaymentAlipay,
 * tvPaymentWechat and tvPaymentCancel, as public final fields. The subclass constructor resolves
 * them from the inflated tree and passes them in, after which callers read them directly. inflate
 * and bind create instances through DataBindingUtil.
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

public abstract class LayoutPaymentPickerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvPaymentAlipay;

    @NonNull
    public final android.widget.TextView tvPaymentCancel;

    @NonNull
    public final android.widget.TextView tvPaymentWechat;

    /**
     * Each view argument is stored once here; the subclass decides which mapped slot feeds which
     * parameter.
     */
    protected LayoutPaymentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvPaymentAlipay, android.widget.TextView tvPaymentCancel, android.widget.TextView tvPaymentWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPaymentAlipay = tvPaymentAlipay;
        this.tvPaymentCancel = tvPaymentCancel;
        this.tvPaymentWechat = tvPaymentWechat;
    }

    @NonNull
    public static LayoutPaymentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil.inflate, which picks the default DataBindingComponent
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_payment_picker, root, attachToRoot);
    }

    @NonNull
    public static LayoutPaymentPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPaymentPickerBinding bind(@NonNull View view) {
        return (LayoutPaymentPickerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_payment_picker);
    }
}
