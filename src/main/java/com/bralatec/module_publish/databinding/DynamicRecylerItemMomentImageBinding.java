package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicRecylerItemMomentImageBinding extends ViewDataBinding {
    protected DynamicRecylerItemMomentImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DynamicRecylerItemMomentImageBinding>inflateInternal(inflater, R.layout.dynamic_recyler_item_moment_image, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DynamicRecylerItemMomentImageBinding>inflateInternal(inflater, R.layout.dynamic_recyler_item_moment_image, null, false, component);
    }

    public static DynamicRecylerItemMomentImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicRecylerItemMomentImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (DynamicRecylerItemMomentImageBinding)bind(component, view, R.layout.dynamic_recyler_item_moment_image);
    }
}
