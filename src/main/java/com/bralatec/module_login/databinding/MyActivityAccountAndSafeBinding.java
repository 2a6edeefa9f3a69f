package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyActivityAccountAndSafeBinding extends ViewDataBinding {
    protected MyActivityAccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.my_activity_account_and_safe, root, attachToRoot, component);
    }

    @NonNull
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.my_activity_account_and_safe, null, false, component);
    }

    public static MyActivityAccountAndSafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyActivityAccountAndSafeBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyActivityAccountAndSafeBinding)bind(component, view, R.layout.my_activity_account_and_safe);
    }
}
