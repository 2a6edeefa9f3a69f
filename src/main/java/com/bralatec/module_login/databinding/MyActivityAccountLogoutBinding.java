/*
 * Abstract binding type for the account logout activity layout, with no view fields. Its factories
 * inflate that layout or bind an existing view, each through DataBindingUtil's default component.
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

public abstract class MyActivityAccountLogoutBinding extends ViewDataBinding {
    protected MyActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.my_activity_account_logout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view is returned without being attached.
        return inflate(inflater, null, false);
    }

    public static MyActivityAccountLogoutBinding bind(@NonNull View view) {
        // The base bind checks the view against the logout layout resource, and the result is
        // narrowed to this type.
        return (MyActivityAccountLogoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_account_logout);
    }
}
