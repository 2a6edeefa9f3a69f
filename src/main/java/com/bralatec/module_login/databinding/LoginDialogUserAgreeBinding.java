package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginDialogUserAgreeBinding extends ViewDataBinding {
    protected LoginDialogUserAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginDialogUserAgreeBinding>inflateInternal(inflater, R.layout.login_dialog_user_agree, root, attachToRoot, component);
    }

    @NonNull
    public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginDialogUserAgreeBinding>inflateInternal(inflater, R.layout.login_dialog_user_agree, null, false, component);
    }

    public static LoginDialogUserAgreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDialogUserAgreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginDialogUserAgreeBinding)bind(component, view, R.layout.login_dialog_user_agree);
    }
}
