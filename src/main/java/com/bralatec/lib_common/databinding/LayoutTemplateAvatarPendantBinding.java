package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LayoutTemplateAvatarPendantBinding extends ViewDataBinding {
    protected LayoutTemplateAvatarPendantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTemplateAvatarPendantBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTemplateAvatarPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTemplateAvatarPendantBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant, null, false, component);
    }

    public static LayoutTemplateAvatarPendantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTemplateAvatarPendantBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTemplateAvatarPendantBinding)bind(component, view, R.layout.layout_template_avatar_pendant);
    }
}
