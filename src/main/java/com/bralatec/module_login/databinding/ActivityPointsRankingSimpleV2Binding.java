/*
 * Base binding for activity_points_ranking_simple_v2. It exposes a back ImageView, a content
 * FrameLayout and the nested binding of an included v2 ranking header. The constructor stores
 * these and registers the header binding as contained. The static helpers inflate the layout or
 * bind an existing root through the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivityPointsRankingSimpleV2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNavBack;

    @NonNull
    public final FrameLayout layoutContentContainer;

    /**
     * Binding of the included v2 header layout; its views are accessed through this object, not
     * found directly.
     */
    @NonNull
    public final LayoutPointsRankingHeaderV2Binding layoutHeader;

    /**
     * Receives views the subclass has already cast from its slot array; the header binding comes
     * in ready-made.
     */
    protected ActivityPointsRankingSimpleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNavBack, FrameLayout layoutContentContainer, LayoutPointsRankingHeaderV2Binding layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavBack = ivNavBack;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutHeader = layoutHeader;
        // Makes this binding the container of the header binding, so they are linked.
        setContainedBinding(this.layoutHeader);
    }

    @NonNull
    public static ActivityPointsRankingSimpleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and binding creation happen together through the default component.
        return ViewDataBinding.<ActivityPointsRankingSimpleV2Binding>inflateInternal(inflater, R.layout.activity_points_ranking_simple_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsRankingSimpleV2Binding inflate(@NonNull LayoutInflater inflater) {
        // A detached inflation: there is no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static ActivityPointsRankingSimpleV2Binding bind(@NonNull View view) {
        // The view has to be the root of activity_points_ranking_simple_v2 for the layout id to
        // match.
        return (ActivityPointsRankingSimpleV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_ranking_simple_v2);
    }
}
