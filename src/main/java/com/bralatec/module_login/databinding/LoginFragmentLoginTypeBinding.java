/*
 * Abstract binding type for the login-type fragment layout, with no view fields. Its static
 * factories inflate that layout or bind an existing view through ViewDataBinding, always passing
 * DataBindingUtil's default component.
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

public abstract class LoginFragmentLoginTypeBinding extends ViewDataBinding {
    protected LoginFragmentLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginFragmentLoginTypeBinding>inflateInternal(inflater, R.layout.login_fragment_login_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static LoginFragmentLoginTypeBinding bind(@NonNull View view) {
        // The base bind checks the view against the login-type layout resource; the result is then
        // narrowed to this type.
        return (LoginFragmentLoginTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_fragment_login_type);
    }
}
