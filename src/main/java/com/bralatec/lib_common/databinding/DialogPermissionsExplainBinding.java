/*
 * Connects the layout dialog_permissions_explain to a binding type with no public view fields and
 * no variables. Callers inflate it, attached to a parent or detached, or call bind on a view
 * already inflated from this layout. Each path passes the default DataBindingComponent.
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

public abstract class DialogPermissionsExplainBinding extends ViewDataBinding {
    protected DialogPermissionsExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPermissionsExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters, and
        // a null root gives none.
        return ViewDataBinding.<DialogPermissionsExplainBinding>inflateInternal(inflater, R.layout.dialog_permissions_explain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPermissionsExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate that the caller attaches later.
        return inflate(inflater, null, false);
    }

    public static DialogPermissionsExplainBinding bind(@NonNull View view) {
        // Looks up the binding for this view under the dialog_permissions_explain layout id and
        // casts it to this type.
        return (DialogPermissionsExplainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_permissions_explain);
    }
}
