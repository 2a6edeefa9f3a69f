package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivityPointsRankingSimpleBinding extends ViewDataBinding {
    protected ActivityPointsRankingSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPointsRankingSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPointsRankingSimpleBinding>inflateInternal(inflater, R.layout.activity_points_ranking_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsRankingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPointsRankingSimpleBinding bind(@NonNull View view) {
        return (ActivityPointsRankingSimpleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_ranking_simple);
    }
}
