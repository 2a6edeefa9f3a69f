/*
 * Gives typed access to the activity_setting_school_name layout. The static inflate methods build
 * a new view tree and attach a binding to it, and bind wraps a view tree that already exists. The
 * class declares no view fields, so callers reach views only through the root.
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

public abstract class ActivitySettingSchoolNameBinding extends ViewDataBinding {
    /**
     * The local field count is passed on unchanged; the Impl passes 0 because it observes nothing.
     */
    protected ActivitySettingSchoolNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySettingSchoolNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; when attachToRoot is true, the new tree is
        // added to root at once.
        return ViewDataBinding.<ActivitySettingSchoolNameBinding>inflateInternal(inflater, R.layout.activity_setting_school_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSchoolNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingSchoolNameBinding bind(@NonNull View view) {
        // The view must be the root of this layout for the cast to hold.
        return (ActivitySettingSchoolNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting_school_name);
    }
}
