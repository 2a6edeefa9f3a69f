package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class DialogPointsTaskSuccessBinding extends ViewDataBinding {
    protected DialogPointsTaskSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPointsTaskSuccessBinding>inflateInternal(inflater, R.layout.dialog_points_task_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPointsTaskSuccessBinding>inflateInternal(inflater, R.layout.dialog_points_task_success, null, false, component);
    }

    public static DialogPointsTaskSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPointsTaskSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPointsTaskSuccessBinding)bind(component, view, R.layout.dialog_points_task_success);
    }
}
