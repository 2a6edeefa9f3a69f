/*
 * Connects the layout dialog_loading_purple to a binding type with no view fields and no
 * variables. Instances come from inflate, either under a parent or detached, or from bind on a
 * view already inflated from this layout. The default DataBindingComponent is used on every route,
 * and the Impl subclass holds the concrete state.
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

public abstract class DialogLoadingPurpleBinding extends ViewDataBinding {
    protected DialogLoadingPurpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogLoadingPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root or only uses its layout
        // parameters.
        return ViewDataBinding.<DialogLoadingPurpleBinding>inflateInternal(inflater, R.layout.dialog_loading_purple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingPurpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingPurpleBinding bind(@NonNull View view) {
        // The cast assumes the binding found for the view is for dialog_loading_purple.
        return (DialogLoadingPurpleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_loading_purple);
    }
}
