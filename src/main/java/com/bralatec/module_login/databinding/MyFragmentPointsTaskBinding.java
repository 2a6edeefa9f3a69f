/*
 * Factory for the points-task fragment layout. inflate builds the view tree through
 * ViewDataBinding.inflateInternal with this layout id and the default component, and the
 * parent-less overload passes null and false. bind turns an existing root view of the layout into
 * its binding by the same layout id.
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

public abstract class MyFragmentPointsTaskBinding extends ViewDataBinding {
    protected MyFragmentPointsTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyFragmentPointsTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the given parent.
        return ViewDataBinding.<MyFragmentPointsTaskBinding>inflateInternal(inflater, R.layout.my_fragment_points_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentPointsTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyFragmentPointsTaskBinding bind(@NonNull View view) {
        return (MyFragmentPointsTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_fragment_points_task);
    }
}
