package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyLayoutOrderPackageInfoBinding extends ViewDataBinding {
    protected StudyLayoutOrderPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyLayoutOrderPackageInfoBinding>inflateInternal(inflater, R.layout.study_layout_order_package_info, root, attachToRoot, component);
    }

    @NonNull
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyLayoutOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StudyLayoutOrderPackageInfoBinding>inflateInternal(inflater, R.layout.study_layout_order_package_info, null, false, component);
    }

    public static StudyLayoutOrderPackageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyLayoutOrderPackageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (StudyLayoutOrderPackageInfoBinding)bind(component, view, R.layout.study_layout_order_package_info);
    }
}
