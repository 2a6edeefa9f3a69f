/*
 * Typed entry point for the my_activity_task_home_simple_v2 layout. The two inflate overloads
 * build the view tree through the default binding component, and bind wraps an existing root from
 * that layout. No child view fields are declared, so only the base-class root is reachable through
 * this type.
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

public abstract class MyActivityTaskHomeSimpleV2Binding extends ViewDataBinding {
    protected MyActivityTaskHomeSimpleV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityTaskHomeSimpleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityTaskHomeSimpleV2Binding>inflateInternal(inflater, R.layout.my_activity_task_home_simple_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityTaskHomeSimpleV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the root detached and ignores parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default component and this layout's id to fetch or create the binding for the given
     * root.
     */
    public static MyActivityTaskHomeSimpleV2Binding bind(@NonNull View view) {
        return (MyActivityTaskHomeSimpleV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_task_home_simple_v2);
    }
}
