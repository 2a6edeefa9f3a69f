/*
 * Connects the layout dialog_app_update_load_progress to a binding type with no view fields and no
 * variables. The inflate methods create the tree, attached or detached, and bind wraps an already
 * inflated view. Each call passes the default DataBindingComponent, and the Impl subclass provides
 * the concrete binding.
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

public abstract class DialogAppUpdateLoadProgressBinding extends ViewDataBinding {
    protected DialogAppUpdateLoadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogAppUpdateLoadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is fixed here, so this call always inflates
        // dialog_app_update_load_progress.
        return ViewDataBinding.<DialogAppUpdateLoadProgressBinding>inflateInternal(inflater, R.layout.dialog_app_update_load_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateLoadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout parameters until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static DialogAppUpdateLoadProgressBinding bind(@NonNull View view) {
        return (DialogAppUpdateLoadProgressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app_update_load_progress);
    }
}
