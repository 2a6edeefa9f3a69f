package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutItemCourseExchangeContentBinding extends ViewDataBinding {
    protected LayoutItemCourseExchangeContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemCourseExchangeContentBinding>inflateInternal(inflater, R.layout.layout_item_course_exchange_content, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemCourseExchangeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemCourseExchangeContentBinding>inflateInternal(inflater, R.layout.layout_item_course_exchange_content, null, false, component);
    }

    public static LayoutItemCourseExchangeContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemCourseExchangeContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemCourseExchangeContentBinding)bind(component, view, R.layout.layout_item_course_exchange_content);
    }
}
