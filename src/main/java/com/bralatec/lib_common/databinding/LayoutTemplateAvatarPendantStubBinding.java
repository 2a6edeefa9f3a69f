package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LayoutTemplateAvatarPendantStubBinding extends ViewDataBinding {
    protected LayoutTemplateAvatarPendantStubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTemplateAvatarPendantStubBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant_stub, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTemplateAvatarPendantStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutTemplateAvatarPendantStubBinding>inflateInternal(inflater, R.layout.layout_template_avatar_pendant_stub, null, false, component);
    }

    public static LayoutTemplateAvatarPendantStubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTemplateAvatarPendantStubBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTemplateAvatarPendantStubBinding)bind(component, view, R.layout.layout_template_avatar_pendant_stub);
    }
}
