/*
 * Inflates or binds the dynamic_split layout through AndroidX data binding, always with the
 * library's default binding component, and casts the library's result to this type.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicSplitBinding extends ViewDataBinding {
    /**
     * The local field count tells the base class how many observable fields the subclass watches;
     * it is passed on unchanged.
     */
    protected DynamicSplitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<DynamicSplitBinding>inflateInternal(inflater, R.layout.dynamic_split, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicSplitBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false gives a detached view with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static DynamicSplitBinding bind(@NonNull View view) {
        return (DynamicSplitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_split);
    }
}
