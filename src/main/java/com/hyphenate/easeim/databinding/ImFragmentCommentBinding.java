package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImFragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imMessageRecyclerview;

    @NonNull
    public final SmartRefreshLayout imRefresh;

    protected ImFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imMessageRecyclerview, SmartRefreshLayout imRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imMessageRecyclerview = imMessageRecyclerview;
        this.imRefresh = imRefresh;
    }

    @NonNull
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImFragmentCommentBinding>inflateInternal(inflater, R.layout.im_fragment_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImFragmentCommentBinding>inflateInternal(inflater, R.layout.im_fragment_comment, null, false, component);
    }

    public static ImFragmentCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImFragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImFragmentCommentBinding)bind(component, view, R.layout.im_fragment_comment);
    }
}
