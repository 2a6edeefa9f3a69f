package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class LayoutItemHorizontalAvatarBinding extends ViewDataBinding {
    protected LayoutItemHorizontalAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemHorizontalAvatarBinding>inflateInternal(inflater, R.layout.layout_item_horizontal_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemHorizontalAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemHorizontalAvatarBinding>inflateInternal(inflater, R.layout.layout_item_horizontal_avatar, null, false, component);
    }

    public static LayoutItemHorizontalAvatarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemHorizontalAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemHorizontalAvatarBinding)bind(component, view, R.layout.layout_item_horizontal_avatar);
    }
}
