package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImGroupFindMoreActivityBinding extends ViewDataBinding {
    protected ImGroupFindMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImGroupFindMoreActivityBinding>inflateInternal(inflater, R.layout.im_group_find_more_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImGroupFindMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImGroupFindMoreActivityBinding>inflateInternal(inflater, R.layout.im_group_find_more_activity, null, false, component);
    }

    public static ImGroupFindMoreActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImGroupFindMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImGroupFindMoreActivityBinding)bind(component, view, R.layout.im_group_find_more_activity);
    }
}
