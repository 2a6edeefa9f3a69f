package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImLikeActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imLikeRecyclerview;

    @NonNull
    public final SmartRefreshLayout imRefresh;

    @NonNull
    public final WidgetTopBar likeTopbar;

    protected ImLikeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imLikeRecyclerview, SmartRefreshLayout imRefresh, WidgetTopBar likeTopbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imLikeRecyclerview = imLikeRecyclerview;
        this.imRefresh = imRefresh;
        this.likeTopbar = likeTopbar;
    }

    @NonNull
    public static ImLikeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImLikeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ImLikeActivityBinding>inflateInternal(inflater, R.layout.im_like_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ImLikeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImLikeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ImLikeActivityBinding>inflateInternal(inflater, R.layout.im_like_activity, null, false, component);
    }

    public static ImLikeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImLikeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ImLikeActivityBinding)bind(component, view, R.layout.im_like_activity);
    }
}
