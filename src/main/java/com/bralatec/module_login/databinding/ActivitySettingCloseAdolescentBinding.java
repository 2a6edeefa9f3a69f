/*
 * Base type for the activity_setting_close_adolescent binding, which exposes no child views. Its
 * static helpers inflate that layout or bind an existing root of it through the default binding
 * component, and cast the result to this type.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivitySettingCloseAdolescentBinding extends ViewDataBinding {
    protected ActivitySettingCloseAdolescentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySettingCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates both the view and its binding through the default component.
        return ViewDataBinding.<ActivitySettingCloseAdolescentBinding>inflateInternal(inflater, R.layout.activity_setting_close_adolescent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the parent is null and attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingCloseAdolescentBinding bind(@NonNull View view) {
        // The view must be the root of activity_setting_close_adolescent.
        return (ActivitySettingCloseAdolescentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting_close_adolescent);
    }
}
