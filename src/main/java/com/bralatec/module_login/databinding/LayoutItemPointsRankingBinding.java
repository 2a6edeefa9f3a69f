/*
 * Abstract binding for the points ranking row, holding the avatar image and the name, points and
 * rank text views as non-null final fields. Inflation and binding go through the default
 * component, which picks the concrete subclass mapped to the layout id. The caller keeps the
 * returned binding to reach those views.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutItemPointsRankingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPointsUserAvatar;

    @NonNull
    public final TextView tvPointsUserName;

    @NonNull
    public final TextView tvPointsUserPoints;

    @NonNull
    public final TextView tvPointsUserRank;

    protected LayoutItemPointsRankingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPointsUserAvatar, TextView tvPointsUserName, TextView tvPointsUserPoints, TextView tvPointsUserRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPointsUserAvatar = ivPointsUserAvatar;
        this.tvPointsUserName = tvPointsUserName;
        this.tvPointsUserPoints = tvPointsUserPoints;
        this.tvPointsUserRank = tvPointsUserRank;
    }

    @NonNull
    public static LayoutItemPointsRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemPointsRankingBinding>inflateInternal(inflater, R.layout.layout_item_points_ranking, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemPointsRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike inflate, bind works on a view that is already in the hierarchy. It casts whatever
     * binding the default component produces for this layout id to this type.
     */
    public static LayoutItemPointsRankingBinding bind(@NonNull View view) {
        return (LayoutItemPointsRankingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_points_ranking);
    }
}
