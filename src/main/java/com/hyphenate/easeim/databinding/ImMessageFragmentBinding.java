/*
 * Gives typed access to the im_message_fragment layout: four ImageViews and a SmartRefreshLayout,
 * held in public final fields that the constructor fills once. An instance comes from the inflate
 * overloads, which build the view tree from the layout resource, or from bind, which wraps a view
 * inflated earlier from the same layout. Each path uses the default DataBindingComponent.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImMessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEnglishCorner;

    @NonNull
    public final ImageView ivFindmate;

    @NonNull
    public final ImageView ivNews;

    @NonNull
    public final ImageView ivSquare;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding. The view arguments are stored by
     * position, so callers must pass them in this order.
     */
    protected ImMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEnglishCorner, ImageView ivFindmate, ImageView ivNews, ImageView ivSquare, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEnglishCorner = ivEnglishCorner;
        this.ivFindmate = ivFindmate;
        this.ivNews = ivNews;
        this.ivSquare = ivSquare;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ImMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImMessageFragmentBinding>inflateInternal(inflater, R.layout.im_message_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root: no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ImMessageFragmentBinding bind(@NonNull View view) {
        return (ImMessageFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_message_fragment);
    }
}
