/*
 * Base type for the activity_points_flow_v2 binding with no exposed child views. The static
 * helpers inflate that layout or wrap an existing view of it through the default binding
 * component, and the result is cast to this type.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivityPointsFlowV2Binding extends ViewDataBinding {
    protected ActivityPointsFlowV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPointsFlowV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_points_flow_v2 and creates its binding together via the default
        // component.
        return ViewDataBinding.<ActivityPointsFlowV2Binding>inflateInternal(inflater, R.layout.activity_points_flow_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsFlowV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPointsFlowV2Binding bind(@NonNull View view) {
        // Expects the view to be the root of activity_points_flow_v2, as the layout id is checked
        // against it.
        return (ActivityPointsFlowV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_flow_v2);
    }
}
