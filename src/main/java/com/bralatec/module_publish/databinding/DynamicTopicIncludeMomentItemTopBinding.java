package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicTopicIncludeMomentItemTopBinding extends ViewDataBinding {
    protected DynamicTopicIncludeMomentItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DynamicTopicIncludeMomentItemTopBinding>inflateInternal(inflater, R.layout.dynamic_topic_include_moment_item_top, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DynamicTopicIncludeMomentItemTopBinding>inflateInternal(inflater, R.layout.dynamic_topic_include_moment_item_top, null, false, component);
    }

    public static DynamicTopicIncludeMomentItemTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DynamicTopicIncludeMomentItemTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (DynamicTopicIncludeMomentItemTopBinding)bind(component, view, R.layout.dynamic_topic_include_moment_item_top);
    }
}
