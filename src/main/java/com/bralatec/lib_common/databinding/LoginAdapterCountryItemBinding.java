/*
 * Gives typed access to the login_adapter_country_item layout. Callers inflate it or wrap a view
 * already inflated from it, and the data binding runtime returns a concrete subclass such as
 * LoginAdapterCountryItemBindingImpl. No view fields are exposed, so only the root is reachable
 * through the binding.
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

public abstract class LoginAdapterCountryItemBinding extends ViewDataBinding {
    /**
     * The count tells the base class how many observable fields a subclass tracks; the concrete
     * class passes 0.
     */
    protected LoginAdapterCountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginAdapterCountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the runtime with the default component; attachToRoot true adds the view to
        // root, false uses root only for layout params.
        return ViewDataBinding.<LoginAdapterCountryItemBinding>inflateInternal(inflater, R.layout.login_adapter_country_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAdapterCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static LoginAdapterCountryItemBinding bind(@NonNull View view) {
        // Reuses a binding already stored on the view or creates one; the cast assumes this layout
        // id maps to a subclass of this type.
        return (LoginAdapterCountryItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_adapter_country_item);
    }
}
