package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginPopCommentdCodeLayoutBinding extends ViewDataBinding {
    protected LoginPopCommentdCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginPopCommentdCodeLayoutBinding>inflateInternal(inflater, R.layout.login_pop_commentd_code_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginPopCommentdCodeLayoutBinding bind(@NonNull View view) {
        return (LoginPopCommentdCodeLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_pop_commentd_code_layout);
    }
}
