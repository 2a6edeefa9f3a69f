/*
 * Gives typed access to the comment-screen layout by exposing its list and its pull-to-refresh
 * container as final fields. Both inflate overloads create the view tree through the library's
 * inflateInternal with the default binding component. bind instead wraps a view that was already
 * inflated. A subclass finds the two views by id and hands them to the protected constructor,
 * which stores them once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImFragmentCommentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imMessageRecyclerview;

    @NonNull
    public final SmartRefreshLayout imRefresh;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The two views arrive
     * already resolved, so later code can use them without findViewById.
     */
    protected ImFragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imMessageRecyclerview, SmartRefreshLayout imRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imMessageRecyclerview = imMessageRecyclerview;
        this.imRefresh = imRefresh;
    }

    /**
     * Inflates R.layout.im_fragment_comment and returns its binding. When attachToRoot is true the
     * layout is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentCommentBinding>inflateInternal(inflater, R.layout.im_fragment_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the inflated root gets no parent-derived layout params
     * and stays detached.
     */
    @NonNull
    public static ImFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view came from R.layout.im_fragment_comment.
     */
    public static ImFragmentCommentBinding bind(@NonNull View view) {
        return (ImFragmentCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_comment);
    }
}
