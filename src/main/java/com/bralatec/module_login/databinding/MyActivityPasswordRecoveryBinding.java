package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyActivityPasswordRecoveryBinding extends ViewDataBinding {
    protected MyActivityPasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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
