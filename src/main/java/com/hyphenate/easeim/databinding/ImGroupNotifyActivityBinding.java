/*
 * Provides typed access to the im_group_notify_activity layout: a WidgetTopBar, a RecyclerView and
 * a SmartRefreshLayout, assigned once in the constructor to public final fields. Callers obtain an
 * instance through inflate, which creates the views from the layout resource, or through bind,
 * which wraps a view inflated earlier from the same layout. Each path uses the default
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

public abstract class ImGroupNotifyActivityBinding extends ViewDataBinding {
    @NonNull
    public final WidgetTopBar groupNotifyTopbar;

    @NonNull
    public final RecyclerView imGroupRecyclerview;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ImGroupNotifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetTopBar groupNotifyTopbar, RecyclerView imGroupRecyclerview, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNotifyTopbar = groupNotifyTopbar;
        this.imGroupRecyclerview = imGroupRecyclerview;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ImGroupNotifyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller still has to
        // add the returned view.
        return ViewDataBinding.<ImGroupNotifyActivityBinding>inflateInternal(inflater, R.layout.im_group_notify_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImGroupNotifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImGroupNotifyActivityBinding bind(@NonNull View view) {
        return (ImGroupNotifyActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_group_notify_activity);
    }
}
