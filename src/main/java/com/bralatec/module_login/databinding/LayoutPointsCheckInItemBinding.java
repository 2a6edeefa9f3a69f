package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutPointsCheckInItemBinding extends ViewDataBinding {
    protected LayoutPointsCheckInItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPointsCheckInItemBinding>inflateInternal(inflater, R.layout.layout_points_check_in_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPointsCheckInItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPointsCheckInItemBinding>inflateInternal(inflater, R.layout.layout_points_check_in_item, null, false, component);
    }

    public static LayoutPointsCheckInItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPointsCheckInItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutPointsCheckInItemBinding)bind(component, view, R.layout.layout_points_check_in_item);
    }
}
