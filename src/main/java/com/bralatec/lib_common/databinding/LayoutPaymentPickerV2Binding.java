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
    protected LayoutPaymentPickerV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutPaymentPickerV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutPaymentPickerV2Binding>inflateInternal(inflater, R.layout.layout_payment_picker_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPaymentPickerV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPaymentPickerV2Binding bind(@NonNull View view) {
        return (LayoutPaymentPickerV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_payment_picker_v2);
    }
}
