/*
 * Entry points for the study-target-settings dialog layout. Both inflate overloads and bind go
 * through ViewDataBinding with the default binding component, keyed by this layout's id. The
 * one-argument inflate passes no parent and no attach, so the caller adds the root itself. bind
 * expects a view that is already the root of this layout.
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

public abstract class MyDialogStudyTargetSettingsBinding extends ViewDataBinding {
    protected MyDialogStudyTargetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyDialogStudyTargetSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyDialogStudyTargetSettingsBinding>inflateInternal(inflater, R.layout.my_dialog_study_target_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDialogStudyTargetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyDialogStudyTargetSettingsBinding bind(@NonNull View view) {
        return (MyDialogStudyTargetSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_dialog_study_target_settings);
    }
}
