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
        return ViewDataBinding.<ActivityWebViewX5Binding>inflateInternal(inflater, R.layout.activity_web_view_x5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewX5Binding bind(@NonNull View view) {
        return (ActivityWebViewX5Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_view_x5);
    }
}
