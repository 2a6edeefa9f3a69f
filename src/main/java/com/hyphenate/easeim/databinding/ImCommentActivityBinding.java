/*
 * Typed handle for the comment list activity layout. It exposes the top bar, the message list and
 * the pull-to-refresh wrapper as final fields. Callers get an instance by inflating the layout
 * through the static inflate methods, or by wrapping an existing root with bind. Both paths go
 * through ViewDataBinding with the default binding component.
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

public abstract class ImCommentActivityBinding extends ViewDataBinding {
    /**
     * The custom top bar from the common widget library.
     */
    @NonNull
    public final WidgetTopBar commentTopbar;

    @NonNull
    public final RecyclerView imMessageRecyclerview;

    /**
     * The SmartRefreshLayout around the list; callers attach refresh and load-more handling to it.
     */
    @NonNull
    public final SmartRefreshLayout imRefresh;

    /**
     * Subclasses pass the top bar, then the list, then the refresh layout, in that order.
     */
    protected ImCommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetTopBar commentTopbar, RecyclerView imMessageRecyclerview, SmartRefreshLayout imRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentTopbar = commentTopbar;
        this.imMessageRecyclerview = imMessageRecyclerview;
        this.imRefresh = imRefresh;
    }

    /**
     * With a null root, attachToRoot must be false.
     */
    @NonNull
    public static ImCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImCommentActivityBinding>inflateInternal(inflater, R.layout.im_comment_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is returned unattached.
     */
    @NonNull
    public static ImCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of the comment layout, or no binding of this type is produced.
     */
    public static ImCommentActivityBinding bind(@NonNull View view) {
        return (ImCommentActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_comment_activity);
    }
}
