/*
 * Gives typed access to the dialog_points_task_success layout. The static inflate methods create a
 * tree with its binding, and bind wraps an existing one. Only the root is exposed, since no view
 * fields are declared.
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

public abstract class DialogPointsTaskSuccessBinding extends ViewDataBinding {
    /**
     * The Impl passes 0 local fields.
     */
    protected DialogPointsTaskSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot controls whether root receives
        // the tree.
        return ViewDataBinding.<DialogPointsTaskSuccessBinding>inflateInternal(inflater, R.layout.dialog_points_task_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPointsTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the root's layout params stay unresolved.
        return inflate(inflater, null, false);
    }

    public static DialogPointsTaskSuccessBinding bind(@NonNull View view) {
        // The view must be the root of this layout.
        return (DialogPointsTaskSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_points_task_success);
    }
}
