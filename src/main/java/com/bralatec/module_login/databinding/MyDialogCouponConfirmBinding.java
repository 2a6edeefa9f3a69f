package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogCouponConfirmBinding extends ViewDataBinding {
    protected MyDialogCouponConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyDialogCouponConfirmBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static MyDialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogCouponConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyDialogCouponConfirmBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_confirm, null, false, component);
    }

    public static MyDialogCouponConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDialogCouponConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyDialogCouponConfirmBinding)bind(component, view, R.layout.my_dialog_coupon_confirm);
    }
}
