/*
 * Typed binding for the dynamic_recyler_item_moment_video layout. inflate creates the view tree
 * through the library with the default DataBindingComponent, and bind wraps a root view that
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

public abstract class DynamicRecylerItemMomentVideoBinding extends ViewDataBinding {
    /**
     * Forwards the component, root and local field count; the concrete subclass passes 0.
     */
    protected DynamicRecylerItemMomentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static DynamicRecylerItemMomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicRecylerItemMomentVideoBinding>inflateInternal(inflater, R.layout.dynamic_recyler_item_moment_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicRecylerItemMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast to this type succeeds only for a view inflated from
     * dynamic_recyler_item_moment_video.
     */
    public static DynamicRecylerItemMomentVideoBinding bind(@NonNull View view) {
        return (DynamicRecylerItemMomentVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_recyler_item_moment_video);
    }
}
