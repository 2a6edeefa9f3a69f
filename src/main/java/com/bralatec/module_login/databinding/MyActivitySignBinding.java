/*
 * Gives typed access to the my_activity_sign layout. inflate builds the view tree through the
 * default binding component and returns its binding, and bind attaches a binding to a view already
 * inflated from the same layout. No child views are exposed; callers get only the root held by the
 * base class.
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

public abstract class MyActivitySignBinding extends ViewDataBinding {
    protected MyActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivitySignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivitySignBinding>inflateInternal(inflater, R.layout.my_activity_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and attachToRoot false, so the returned root carries no parent layout params
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    public static MyActivitySignBinding bind(@NonNull View view) {
        return (MyActivitySignBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_sign);
    }
}
