/*
 * Abstract binding type for the account-and-safe activity layout, with no view fields. Its static
 * methods inflate that layout or bind an existing view, always using DataBindingUtil's default
 * component.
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

public abstract class MyActivityAccountAndSafeBinding extends ViewDataBinding {
    protected MyActivityAccountAndSafeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityAccountAndSafeBinding>inflateInternal(inflater, R.layout.my_activity_account_and_safe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, so the inflated layout is not attached to any
        // container.
        return inflate(inflater, null, false);
    }

    public static MyActivityAccountAndSafeBinding bind(@NonNull View view) {
        // The base bind validates the view against the account-and-safe layout resource, and the
        // result is cast to this type.
        return (MyActivityAccountAndSafeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_account_and_safe);
    }
}
