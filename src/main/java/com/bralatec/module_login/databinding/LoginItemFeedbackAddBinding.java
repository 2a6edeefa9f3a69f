/*
 * Abstract binding type for the feedback-add item layout, with no view fields. Its factories
 * inflate the layout or bind an already inflated view, always through DataBindingUtil's default
 * component.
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

public abstract class LoginItemFeedbackAddBinding extends ViewDataBinding {
    protected LoginItemFeedbackAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginItemFeedbackAddBinding>inflateInternal(inflater, R.layout.login_item_feedback_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the returned root is not attached; list adapters or
        // other callers attach it themselves.
        return inflate(inflater, null, false);
    }

    public static LoginItemFeedbackAddBinding bind(@NonNull View view) {
        // The base bind validates the view against the feedback-add layout resource, and the
        // result is cast to this type.
        return (LoginItemFeedbackAddBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_item_feedback_add);
    }
}
