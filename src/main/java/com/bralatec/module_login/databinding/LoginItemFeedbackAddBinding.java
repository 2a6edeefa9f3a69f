package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginItemFeedbackAddBinding extends ViewDataBinding {
    protected LoginItemFeedbackAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginItemFeedbackAddBinding>inflateInternal(inflater, R.layout.login_item_feedback_add, root, attachToRoot, component);
    }

    @NonNull
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginItemFeedbackAddBinding>inflateInternal(inflater, R.layout.login_item_feedback_add, null, false, component);
    }

    public static LoginItemFeedbackAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginItemFeedbackAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginItemFeedbackAddBinding)bind(component, view, R.layout.login_item_feedback_add);
    }
}
