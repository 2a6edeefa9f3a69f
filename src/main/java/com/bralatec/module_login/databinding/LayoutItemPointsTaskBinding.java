/*
 * Creates or attaches the points task layout binding, which exposes no view fields, so it is
 * useful mainly for its root and the data binding lifecycle. All three static methods delegate to
 * the default component for the layout id.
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

public abstract class LayoutItemPointsTaskBinding extends ViewDataBinding {
    protected LayoutItemPointsTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemPointsTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, LayoutInflater takes layout params from it. If attachToRoot is
        // also true, the inflated view is added to root.
        return ViewDataBinding.<LayoutItemPointsTaskBinding>inflateInternal(inflater, R.layout.layout_item_points_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemPointsTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemPointsTaskBinding bind(@NonNull View view) {
        return (LayoutItemPointsTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_points_task);
    }
}
