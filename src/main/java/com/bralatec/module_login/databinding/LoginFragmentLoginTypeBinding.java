package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginFragmentLoginTypeBinding extends ViewDataBinding {
    protected LoginFragmentLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentLoginTypeBinding>inflateInternal(inflater, R.layout.login_fragment_login_type, root, attachToRoot, component);
    }

    @NonNull
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentLoginTypeBinding>inflateInternal(inflater, R.layout.login_fragment_login_type, null, false, component);
    }

    public static LoginFragmentLoginTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentLoginTypeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginFragmentLoginTypeBinding)bind(component, view, R.layout.login_fragment_login_type);
    }
}
