package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyActivityPasswordRecoveryBinding extends ViewDataBinding {
    protected MyActivityPasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyActivityPasswordRecoveryBinding>inflateInternal(inflater, R.layout.my_activity_password_recovery, root, attachToRoot, component);
    }

    @NonNull
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyActivityPasswordRecoveryBinding>inflateInternal(inflater, R.layout.my_activity_password_recovery, null, false, component);
    }

    public static MyActivityPasswordRecoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyActivityPasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyActivityPasswordRecoveryBinding)bind(component, view, R.layout.my_activity_password_recovery);
    }
}
