/*
 * Abstract binding for layout_task_home with no view fields. The static inflate and bind methods
 * supply the default DataBindingComponent and this layout id to ViewDataBinding, which builds the
 * binding.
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

public abstract class LayoutTaskHomeBinding extends ViewDataBinding {
    protected LayoutTaskHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTaskHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params and may be null.
        return ViewDataBinding.<LayoutTaskHomeBinding>inflateInternal(inflater, R.layout.layout_task_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTaskHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root; the caller attaches it itself.
        return inflate(inflater, null, false);
    }

    public static LayoutTaskHomeBinding bind(@NonNull View view) {
        // Binds a view already inflated from layout_task_home; the cast assumes the binding found
        // for that id is of this type.
        return (LayoutTaskHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_task_home);
    }
}
