package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateFindMateFilterActivityBinding extends ViewDataBinding {
    protected ChatmateFindMateFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatmateFindMateFilterActivityBinding>inflateInternal(inflater, R.layout.chatmate_find_mate_filter_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatmateFindMateFilterActivityBinding>inflateInternal(inflater, R.layout.chatmate_find_mate_filter_activity, null, false, component);
    }

    public static ChatmateFindMateFilterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatmateFindMateFilterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatmateFindMateFilterActivityBinding)bind(component, view, R.layout.chatmate_find_mate_filter_activity);
    }
}
