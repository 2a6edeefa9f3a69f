/*
 * Exposes inflate and bind for the my_activity_task_home_v2 layout, each resolved through the
 * default binding component. The binding names no child views, so callers get the root only. The
 * overloads differ only in whether a parent and attach choice are passed.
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

public abstract class MyActivityTaskHomeV2Binding extends ViewDataBinding {
    protected MyActivityTaskHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityTaskHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityTaskHomeV2Binding>inflateInternal(inflater, R.layout.my_activity_task_home_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityTaskHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    public static MyActivityTaskHomeV2Binding bind(@NonNull View view) {
        return (MyActivityTaskHomeV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_task_home_v2);
    }
}
