/*
 * Connects the layout dialog_new_task_success to a binding type that exposes no views or
 * variables. The two inflate methods inflate the layout, and bind wraps a view that was inflated
 * elsewhere. All three pass the default DataBindingComponent, and the Impl subclass carries the
 * dirty-flag logic.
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

public abstract class DialogNewTaskSuccessBinding extends ViewDataBinding {
    protected DialogNewTaskSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogNewTaskSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the fixed layout id and casts the resulting binding to this type.
        return ViewDataBinding.<DialogNewTaskSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_task_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNewTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNewTaskSuccessBinding bind(@NonNull View view) {
        // The cast depends on the view having been inflated from dialog_new_task_success.
        return (DialogNewTaskSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_new_task_success);
    }
}
