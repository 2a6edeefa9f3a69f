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
        return ViewDataBinding.<LoginDialogUserAgreeBinding>inflateInternal(inflater, R.layout.login_dialog_user_agree, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginDialogUserAgreeBinding bind(@NonNull View view) {
        return (LoginDialogUserAgreeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_dialog_user_agree);
    }
}
