package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivitySettingAdolescentSetPwdBinding extends ViewDataBinding {
    protected ActivitySettingAdolescentSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySettingAdolescentSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingAdolescentSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingAdolescentSetPwdBinding>inflateInternal(inflater, R.layout.activity_setting_adolescent_set_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingAdolescentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingAdolescentSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingAdolescentSetPwdBinding>inflateInternal(inflater, R.layout.activity_setting_adolescent_set_pwd, null, false, component);
    }

    public static ActivitySettingAdolescentSetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingAdolescentSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingAdolescentSetPwdBinding)bind(component, view, R.layout.activity_setting_adolescent_set_pwd);
    }
}
