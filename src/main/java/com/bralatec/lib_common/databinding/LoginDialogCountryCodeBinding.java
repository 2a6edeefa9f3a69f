/*
 * Gives typed access to the login_dialog_country_code layout. Callers inflate it or wrap a view
 * already inflated from it, and the data binding runtime supplies a concrete subclass such as
 * LoginDialogCountryCodeBindingImpl. The binding exposes no child views, only its root.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LoginDialogCountryCodeBinding extends ViewDataBinding {
    /**
     * Subclasses report the number of observable fields they track; the concrete class reports 0.
     */
    protected LoginDialogCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the layout id and default component to the runtime; attachToRoot decides whether
        // root becomes the parent or only lends layout params.
        return ViewDataBinding.<LoginDialogCountryCodeBinding>inflateInternal(inflater, R.layout.login_dialog_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with false yields a detached view with no parent layout params applied.
        return inflate(inflater, null, false);
    }

    public static LoginDialogCountryCodeBinding bind(@NonNull View view) {
        // Returns the binding stored on the view or creates one; the cast depends on this layout
        // id mapping to a subclass of this type.
        return (LoginDialogCountryCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_dialog_country_code);
    }
}
