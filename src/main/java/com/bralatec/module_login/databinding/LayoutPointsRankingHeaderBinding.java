package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutPointsRankingHeaderBinding extends ViewDataBinding {
    protected LayoutPointsRankingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutPointsRankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutPointsRankingHeaderBinding>inflateInternal(inflater, R.layout.layout_points_ranking_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPointsRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPointsRankingHeaderBinding bind(@NonNull View view) {
        return (LayoutPointsRankingHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_points_ranking_header);
    }
}
