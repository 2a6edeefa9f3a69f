/*
 * Abstract binding type for the view-pager layout, with no view fields. Its static methods inflate
 * that layout or bind an existing view, each with DataBindingUtil's default component.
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

public abstract class LoginViewPagerBinding extends ViewDataBinding {
    protected LoginViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginViewPagerBinding>inflateInternal(inflater, R.layout.login_view_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the inflated view is handed back unattached.
        return inflate(inflater, null, false);
    }

    public static LoginViewPagerBinding bind(@NonNull View view) {
        // The base bind matches the view against the view-pager layout resource, and the result is
        // cast to this type.
        return (LoginViewPagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_view_pager);
    }
}
