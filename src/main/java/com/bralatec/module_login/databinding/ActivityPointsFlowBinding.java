/*
 * Base type for the activity_points_flow binding, which exposes no child views. Its static helpers
 * either inflate that layout through the default binding component or attach a binding to a view
 * already inflated from it, and return the concrete binding cast to this type.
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

public abstract class ActivityPointsFlowBinding extends ViewDataBinding {
    protected ActivityPointsFlowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityPointsFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and builds its binding in one step, using the shared
        // default component.
        return ViewDataBinding.<ActivityPointsFlowBinding>inflateInternal(inflater, R.layout.activity_points_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointsFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false inflates the view detached, so no parent layout params
        // apply.
        return inflate(inflater, null, false);
    }

    public static ActivityPointsFlowBinding bind(@NonNull View view) {
        // The view must be the root of activity_points_flow for the layout id to match.
        return (ActivityPointsFlowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_points_flow);
    }
}
