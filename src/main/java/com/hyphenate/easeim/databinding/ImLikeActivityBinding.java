/*
 * Offers typed access to the im_like_activity layout through three public final fields: a
 * RecyclerView, a SmartRefreshLayout and a WidgetTopBar, each set once by the constructor. A
 * binding comes either from the inflate overloads, which inflate the layout resource, or from
 * bind, which wraps a view previously inflated from it. Every path uses the default
 * DataBindingComponent.
 */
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
        return ViewDataBinding.<ImLikeActivityBinding>inflateInternal(inflater, R.layout.im_like_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImLikeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ImLikeActivityBinding bind(@NonNull View view) {
        // The cast holds only for a view built from im_like_activity.
        return (ImLikeActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_like_activity);
    }
}
