package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class VlogGridItemCoinBinding extends ViewDataBinding {
    protected VlogGridItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VlogGridItemCoinBinding>inflateInternal(inflater, R.layout.vlog_grid_item_coin, root, attachToRoot, component);
    }

    @NonNull
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VlogGridItemCoinBinding>inflateInternal(inflater, R.layout.vlog_grid_item_coin, null, false, component);
    }

    public static VlogGridItemCoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VlogGridItemCoinBinding bind(@NonNull View view, @Nullable Object component) {
        return (VlogGridItemCoinBinding)bind(component, view, R.layout.vlog_grid_item_coin);
    }
}
