package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        return (ActivityWebViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web_view);
    }
}
