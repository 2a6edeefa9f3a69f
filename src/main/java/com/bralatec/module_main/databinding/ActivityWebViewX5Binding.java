package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;

public abstract class ActivityWebViewX5Binding extends ViewDataBinding {
    protected ActivityWebViewX5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewX5Binding>inflateInternal(inflater, R.layout.activity_web_view_x5, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewX5Binding>inflateInternal(inflater, R.layout.activity_web_view_x5, null, false, component);
    }

    public static ActivityWebViewX5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewX5Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebViewX5Binding)bind(component, view, R.layout.activity_web_view_x5);
    }
}
