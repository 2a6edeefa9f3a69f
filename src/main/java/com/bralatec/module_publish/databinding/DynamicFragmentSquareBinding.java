/*
 * Ties the square fragment layout to a binding type. Its static methods inflate
 * dynamic_fragment_square or wrap an existing view of it, and DynamicFragmentSquareBindingImpl
 * keeps the root.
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

public abstract class DynamicFragmentSquareBinding extends ViewDataBinding {
    protected DynamicFragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicFragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component goes along, so callers need not pass one.
        return ViewDataBinding.<DynamicFragmentSquareBinding>inflateInternal(inflater, R.layout.dynamic_fragment_square, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicFragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned view has no parent layout params applied.
        return inflate(inflater, null, false);
    }

    public static DynamicFragmentSquareBinding bind(@NonNull View view) {
        // Passing the layout id ties the lookup to a view from dynamic_fragment_square.
        return (DynamicFragmentSquareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_fragment_square);
    }
}
