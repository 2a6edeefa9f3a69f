/*
 * Binding type for the new-phone-number layout with no exposed views, only static factories. Each
 * inflate call reaches inflateInternal with R.layout.my_activity_new_phone_number and the default
 * component. bind wraps a view tree already inflated from that layout and casts the result to this
 * type.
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

public abstract class MyActivityNewPhoneNumberBinding extends ViewDataBinding {
    protected MyActivityNewPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent, if any, is used only for the root's layout
        // parameters.
        return ViewDataBinding.<MyActivityNewPhoneNumberBinding>inflateInternal(inflater, R.layout.my_activity_new_phone_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyActivityNewPhoneNumberBinding bind(@NonNull View view) {
        return (MyActivityNewPhoneNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_new_phone_number);
    }
}
