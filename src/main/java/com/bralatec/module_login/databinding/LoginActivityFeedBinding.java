/*
 * Abstract binding for login_activity_feed with no view fields. The static inflate and bind
 * methods forward the default DataBindingComponent and this layout id to ViewDataBinding.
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

public abstract class LoginActivityFeedBinding extends ViewDataBinding {
    protected LoginActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root, which may be null,
        // only supplies layout params.
        return ViewDataBinding.<LoginActivityFeedBinding>inflateInternal(inflater, R.layout.login_activity_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false return a detached root that the caller must attach.
        return inflate(inflater, null, false);
    }

    public static LoginActivityFeedBinding bind(@NonNull View view) {
        // Binds a view already inflated from login_activity_feed; the cast assumes the binding
        // found for that id is this type.
        return (LoginActivityFeedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_activity_feed);
    }
}
