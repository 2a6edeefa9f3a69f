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
        return ViewDataBinding.<DialogAdolescentModePromptBinding>inflateInternal(inflater, R.layout.dialog_adolescent_mode_prompt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAdolescentModePromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAdolescentModePromptBinding bind(@NonNull View view) {
        return (DialogAdolescentModePromptBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_adolescent_mode_prompt);
    }
}
