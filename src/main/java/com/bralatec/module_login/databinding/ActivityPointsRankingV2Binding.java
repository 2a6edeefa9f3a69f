/*
 * Base binding for activity_points_ranking_v2. It exposes four members: an AppBarLayout, a
 * Toolbar, a RecyclerView and the nested binding of the included ranking header. The constructor
 * stores them and registers the header binding as contained. Callers obtain an instance by
 * inflating the layout or by binding an existing root, both through the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import com.bralatec.module_login.R;

public abstract class ActivityPointsRankingV2Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Nested binding of the included header layout, so the header's views are reached through it.
     */
    @NonNull
    public final LayoutPointsRankingHeaderBinding layoutHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * All views arrive already cast by the subclass from its slot array.
     */
    protected ActivityPointsRankingV2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LayoutPointsRankingHeaderBinding layoutHeader, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Ties the header binding to this one as its container.
        setContainedBinding(this.layoutHeader);
    }

    @NonNull
    public static ActivityPointsRankingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPointsRankingV2Binding>inflateInternal(inflater, R.layout.activity_points_ranking_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsRankingV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ActivityPointsRankingV2Binding bind(@NonNull View view) {
        // The given view must be the root of activity_points_ranking_v2.
        return (ActivityPointsRankingV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_ranking_v2);
    }
}
