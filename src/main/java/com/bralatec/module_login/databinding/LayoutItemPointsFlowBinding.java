/*
 * Abstract binding for the points flow row, exposing its mark image and three text views as final
 * fields that the subclass constructor fills. The static inflate and bind methods resolve the
 * concrete class through the default component's mapping for the layout id, so callers reach the
 * views without findViewById.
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

public abstract class LayoutItemPointsFlowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlowMark;

    @NonNull
    public final TextView tvFlowChange;

    @NonNull
    public final TextView tvFlowEvent;

    @NonNull
    public final TextView tvFlowTime;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already cast in the order mark, change, event, time, and are stored once and never
     * reassigned.
     */
    protected LayoutItemPointsFlowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFlowMark, TextView tvFlowChange, TextView tvFlowEvent, TextView tvFlowTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlowMark = ivFlowMark;
        this.tvFlowChange = tvFlowChange;
        this.tvFlowEvent = tvFlowEvent;
        this.tvFlowTime = tvFlowTime;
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
