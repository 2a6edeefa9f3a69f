package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogRedeemSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnUse;

    protected MyDialogRedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUse = btnUse;
    }

    @NonNull
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyDialogRedeemSuccessBinding>inflateInternal(inflater, R.layout.my_dialog_redeem_success, root, attachToRoot, component);
    }

    @NonNull
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDialogRedeemSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyDialogRedeemSuccessBinding>inflateInternal(inflater, R.layout.my_dialog_redeem_success, null, false, component);
    }

    public static MyDialogRedeemSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDialogRedeemSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyDialogRedeemSuccessBinding)bind(component, view, R.layout.my_dialog_redeem_success);
    }
}
