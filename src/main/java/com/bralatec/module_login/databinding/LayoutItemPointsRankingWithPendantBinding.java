/*
 * Abstract binding for the ranking row variant whose avatar is a PendantAvatarWrapperLayout from
 * the common library instead of a plain image, alongside name, points and rank text views. The
 * static methods inflate or bind the layout through the default data binding component. They
 * return the concrete binding that component maps to the layout id, and callers use its public
 * fields to fill the row.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_login.R;

public abstract class LayoutItemPointsRankingWithPendantBinding extends ViewDataBinding {
    @NonNull
    public final PendantAvatarWrapperLayout layoutPendantImage;

    @NonNull
    public final TextView tvPointsUserName;

    @NonNull
    public final TextView tvPointsUserPoints;

    @NonNull
    public final TextView tvPointsUserRank;

    /**
     * The wrapper layout comes first and the three text views follow in name, points, rank order.
     * The subclass must pass its mapped views in exactly this order, or a field would hold the
     * wrong widget.
     */
    protected LayoutItemPointsRankingWithPendantBinding(Object _bindingComponent, View _root, int _localFieldCount, PendantAvatarWrapperLayout layoutPendantImage, TextView tvPointsUserName, TextView tvPointsUserPoints, TextView tvPointsUserRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPendantImage = layoutPendantImage;
        this.tvPointsUserName = tvPointsUserName;
        this.tvPointsUserPoints = tvPointsUserPoints;
        this.tvPointsUserRank = tvPointsUserRank;
    }

    @NonNull
    public static LayoutItemPointsRankingWithPendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemPointsRankingWithPendantBinding>inflateInternal(inflater, R.layout.layout_item_points_ranking_with_pendant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemPointsRankingWithPendantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemPointsRankingWithPendantBinding bind(@NonNull View view) {
        return (LayoutItemPointsRankingWithPendantBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_points_ranking_with_pendant);
    }
}
