/*
 * Base binding for activity_points_ranking_simple. It exposes four members to callers: a back
 * ImageView, a content FrameLayout, a RecyclerView, and the nested binding of an included ranking
 * header. The constructor stores them and registers the header binding as contained. The static
 * helpers inflate the layout or bind an existing view through the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.module_login.R;

public abstract class ActivityPointsRankingSimpleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNavBack;

    @NonNull
    public final FrameLayout layoutContentContainer;

    /**
     * This is the included layout's own binding rather than a plain view; the header's views are
     * reached through it.
     */
    @NonNull
    public final LayoutPointsRankingHeaderBinding layoutHeader;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The concrete subclass supplies each view already cast from the slots it collected.
     */
    protected ActivityPointsRankingSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNavBack, FrameLayout layoutContentContainer, LayoutPointsRankingHeaderBinding layoutHeader, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavBack = ivNavBack;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        // Registers the header binding as a child of this one, so the two are tied together.
        setContainedBinding(this.layoutHeader);
    }

    @NonNull
    public static ActivityPointsRankingSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPointsRankingSimpleBinding>inflateInternal(inflater, R.layout.activity_points_ranking_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsRankingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPointsRankingSimpleBinding bind(@NonNull View view) {
        // The view must be the root of activity_points_ranking_simple.
        return (ActivityPointsRankingSimpleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_ranking_simple);
    }
}
