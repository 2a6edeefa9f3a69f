/*
 * Inflates or binds the user fav targets layout and returns its binding, which has no view fields
 * of its own. Each method resolves the concrete type through the default component.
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

public abstract class LayoutItemUserFavTargetsBinding extends ViewDataBinding {
    protected LayoutItemUserFavTargetsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemUserFavTargetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout id and returns the binding created for it. The type
        // argument only fixes the declared return type.
        return ViewDataBinding.<LayoutItemUserFavTargetsBinding>inflateInternal(inflater, R.layout.layout_item_user_fav_targets, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemUserFavTargetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemUserFavTargetsBinding bind(@NonNull View view) {
        return (LayoutItemUserFavTargetsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_user_fav_targets);
    }
}
