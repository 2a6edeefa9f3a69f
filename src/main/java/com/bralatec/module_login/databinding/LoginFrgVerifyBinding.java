/*
 * Abstract binding type for the verification fragment layout, exposing no view fields. Its static
 * methods inflate or bind that layout, each using DataBindingUtil's default component.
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

public abstract class LoginFrgVerifyBinding extends ViewDataBinding {
    protected LoginFrgVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginFrgVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginFrgVerifyBinding>inflateInternal(inflater, R.layout.login_frg_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFrgVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false leaves the inflated hierarchy detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static LoginFrgVerifyBinding bind(@NonNull View view) {
        // The base bind checks the view against the verify layout resource, and the result is
        // narrowed to this binding type.
        return (LoginFrgVerifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_frg_verify);
    }
}
