package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyLayoutOrderDetailedBinding extends ViewDataBinding {
    protected StudyLayoutOrderDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static StudyLayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<StudyLayoutOrderDetailedBinding>inflateInternal(inflater, R.layout.study_layout_order_detailed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StudyLayoutOrderDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderDetailedBinding bind(@NonNull View view) {
        return (StudyLayoutOrderDetailedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_detailed);
    }
}
