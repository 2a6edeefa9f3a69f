package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class DialogAdolescentModePromptBinding extends ViewDataBinding {
    protected DialogAdolescentModePromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAdolescentModePromptBinding>inflateInternal(inflater, R.layout.dialog_adolescent_mode_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAdolescentModePromptBinding>inflateInternal(inflater, R.layout.dialog_adolescent_mode_prompt, null, false, component);
    }

    public static DialogAdolescentModePromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAdolescentModePromptBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdolescentModePromptBinding)bind(component, view, R.layout.dialog_adolescent_mode_prompt);
    }
}
