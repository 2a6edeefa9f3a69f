/*
 * Abstract binding for the login_adapter_feedback_image layout that exposes two ImageViews,
 * btnClose and thumbnail, as final fields. inflate and bind create the concrete binding with the
 * default binding component, so callers can hold the result without knowing the concrete class.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginAdapterFeedbackImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView thumbnail;

    /**
     * btnClose comes before thumbnail in the parameters; swapping them would still compile, since
     * both are ImageView.
     */
    protected LoginAdapterFeedbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public static LoginAdapterFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginAdapterFeedbackImageBinding>inflateInternal(inflater, R.layout.login_adapter_feedback_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAdapterFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false returns a detached root.
        return inflate(inflater, null, false);
    }

    public static LoginAdapterFeedbackImageBinding bind(@NonNull View view) {
        return (LoginAdapterFeedbackImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_adapter_feedback_image);
    }
}
