/*
 * Entry points for the my_activity_verification_code_verification layout. The inflate overloads
 * build the view tree through the default binding component and return its binding, and bind
 * attaches to an existing root from that layout. No child view references are held, so the binding
 * reaches only the root.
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

public abstract class MyActivityVerificationCodeVerificationBinding extends ViewDataBinding {
    protected MyActivityVerificationCodeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyActivityVerificationCodeVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityVerificationCodeVerificationBinding>inflateInternal(inflater, R.layout.my_activity_verification_code_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityVerificationCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: no attachment and no parent layout params.
        return inflate(inflater, null, false);
    }

    public static MyActivityVerificationCodeVerificationBinding bind(@NonNull View view) {
        // The layout id lets the library check the view against this layout before the cast.
        return (MyActivityVerificationCodeVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_verification_code_verification);
    }
}
