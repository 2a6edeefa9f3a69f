/*
 * Data binding class for the activity_adolescent_mode_dialog layout. The inflate overloads build
 * the view tree from that layout with the default binding component, and bind wraps a view already
 * inflated from it. The single-argument inflate gives no parent and does not attach. The class is
 * abstract, so each call returns a concrete subclass chosen by the data binding library.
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

public abstract class ActivityAdolescentModeDialogBinding extends ViewDataBinding {
    protected ActivityAdolescentModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAdolescentModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAdolescentModeDialogBinding>inflateInternal(inflater, R.layout.activity_adolescent_mode_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdolescentModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAdolescentModeDialogBinding bind(@NonNull View view) {
        // The view must come from this layout, since the layout id is passed for the lookup and
        // the result is cast to this type.
        return (ActivityAdolescentModeDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_adolescent_mode_dialog);
    }
}
