/*
 * Typed binding for the dynamic_recyler_item_moment_image layout. Both inflate overloads pass the
 * default DataBindingComponent to the library's inflateInternal, while bind wraps a root view that
 * already exists.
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

public abstract class DynamicRecylerItemMomentImageBinding extends ViewDataBinding {
    /**
     * Hands the component, root and local field count to the superclass; the concrete subclass
     * passes 0 fields.
     */
    protected DynamicRecylerItemMomentImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicRecylerItemMomentImageBinding>inflateInternal(inflater, R.layout.dynamic_recyler_item_moment_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the view is created without layout params from
     * a parent.
     */
    @NonNull
    public static DynamicRecylerItemMomentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only when the view came from dynamic_recyler_item_moment_image.
     */
    public static DynamicRecylerItemMomentImageBinding bind(@NonNull View view) {
        return (DynamicRecylerItemMomentImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_recyler_item_moment_image);
    }
}
