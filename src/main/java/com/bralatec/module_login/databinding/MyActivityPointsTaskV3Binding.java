/*
 * Supplies typed inflate and bind access to the my_activity_points_task_v3 layout without any view
 * fields, so the concrete subclass does the view mapping.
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

public abstract class MyActivityPointsTaskV3Binding extends ViewDataBinding {
    protected MyActivityPointsTaskV3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Runs inflateInternal with the default component; unless attachToRoot is true, root only
     * supplies layout parameters.
     */
    @NonNull
    public static MyActivityPointsTaskV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityPointsTaskV3Binding>inflateInternal(inflater, R.layout.my_activity_points_task_v3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent leaves the inflated root unattached.
     */
    @NonNull
    public static MyActivityPointsTaskV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes view is the root of a my_activity_points_task_v3 hierarchy.
     */
    public static MyActivityPointsTaskV3Binding bind(@NonNull View view) {
        return (MyActivityPointsTaskV3Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_points_task_v3);
    }
}
