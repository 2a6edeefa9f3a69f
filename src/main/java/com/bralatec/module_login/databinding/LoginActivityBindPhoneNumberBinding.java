/*
 * Abstract binding for login_activity_bind_phone_number with no view fields. Its inflate and bind
 * methods hand the default DataBindingComponent and this layout id to ViewDataBinding, which
 * creates the binding.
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

public abstract class LoginActivityBindPhoneNumberBinding extends ViewDataBinding {
    protected LoginActivityBindPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root, which may be
        // null, for layout params.
        return ViewDataBinding.<LoginActivityBindPhoneNumberBinding>inflateInternal(inflater, R.layout.login_activity_bind_phone_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and the caller must add
        // it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static LoginActivityBindPhoneNumberBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the cast assumes the binding found for
        // the layout id is this type.
        return (LoginActivityBindPhoneNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_activity_bind_phone_number);
    }
}
