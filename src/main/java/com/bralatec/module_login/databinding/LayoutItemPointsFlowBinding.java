package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutItemPointsFlowBinding extends ViewDataBinding {
    protected LayoutItemPointsFlowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemPointsFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemPointsFlowBinding>inflateInternal(inflater, R.layout.layout_item_points_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemPointsFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemPointsFlowBinding bind(@NonNull View view) {
        return (LayoutItemPointsFlowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_points_flow);
    }
}
