/*
 * Exposes the password-recovery screen's code input, confirm, get-code and mobile text views as
 * public final fields, plus static factories. inflate reaches inflateInternal with
 * R.layout.my_activity_password_recovery and the default component. bind wraps a view that was
 * already inflated from that layout. The fields are fixed at construction, so a binding always
 * refers to the views of the tree it was built from.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatec.module_login.R;

public abstract class MyActivityPasswordRecoveryBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvMobile;

    /**
     * Called by the subclass with views taken from the mapped array. The argument order must match
     * the order in which the subclass casts its slots.
     */
    protected MyActivityPasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, TextView tvConfirm, TextView tvGetCode, TextView tvMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvConfirm = tvConfirm;
        this.tvGetCode = tvGetCode;
        this.tvMobile = tvMobile;
    }

    @NonNull
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityPasswordRecoveryBinding>inflateInternal(inflater, R.layout.my_activity_password_recovery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyActivityPasswordRecoveryBinding bind(@NonNull View view) {
        return (MyActivityPasswordRecoveryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_password_recovery);
    }
}
