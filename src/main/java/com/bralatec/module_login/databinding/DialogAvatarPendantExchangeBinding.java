/*
 * Gives typed access to the dialog_avatar_pendant_exchange layout. The static inflate methods
 * create the tree and its binding, and bind wraps an existing tree. No view fields are declared,
 * so only the root is exposed.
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

public abstract class DialogAvatarPendantExchangeBinding extends ViewDataBinding {
    /**
     * Passes the local field count through; the Impl passes 0.
     */
    protected DialogAvatarPendantExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAvatarPendantExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the tree joins
        // root.
        return ViewDataBinding.<DialogAvatarPendantExchangeBinding>inflateInternal(inflater, R.layout.dialog_avatar_pendant_exchange, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAvatarPendantExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved.
        return inflate(inflater, null, false);
    }

    public static DialogAvatarPendantExchangeBinding bind(@NonNull View view) {
        // The view must be the root of this layout.
        return (DialogAvatarPendantExchangeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_avatar_pendant_exchange);
    }
}
