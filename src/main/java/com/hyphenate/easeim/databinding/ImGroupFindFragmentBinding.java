package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ImGroupFindFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imGroupFindRecyclerview;

    protected ImGroupFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imGroupFindRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imGroupFindRecyclerview = imGroupFindRecyclerview;
    }

    @NonNull
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImGroupFindFragmentBinding>inflateInternal(inflater, R.layout.im_group_find_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImGroupFindFragmentBinding>inflateInternal(inflater, R.layout.im_group_find_fragment, null, false, component);
    }

    public static ImGroupFindFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImGroupFindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImGroupFindFragmentBinding)bind(component, view, R.layout.im_group_find_fragment);
    }
}
