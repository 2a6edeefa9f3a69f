/*
 * Declares the clear-cache layout's binding type with no view fields, only factory methods. Each
 * inflate path ends in inflateInternal with R.layout.my_activity_clear_cache and the default
 * binding component. bind instead attaches a binding to a view tree that was already inflated from
 * that layout.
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

public abstract class MyActivityClearCacheBinding extends ViewDataBinding {
    protected MyActivityClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityClearCacheBinding>inflateInternal(inflater, R.layout.my_activity_clear_cache, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyActivityClearCacheBinding bind(@NonNull View view) {
        // The cast expects the view to be the root inflated from my_activity_clear_cache, so that
        // the binding found for it is of this type.
        return (MyActivityClearCacheBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_clear_cache);
    }
}
