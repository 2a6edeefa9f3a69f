/*
 * Typed entry points for the dynamic_include_moment_item_top layout: the inflate overloads create
 * a new view tree with the default DataBindingComponent, and bind wraps a view already inflated
 * from that layout.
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

public abstract class DynamicIncludeMomentItemTopBinding extends ViewDataBinding {
    /**
     * The local field count is passed through unchanged; the concrete subclass passes 0 because it
     * observes nothing.
     */
    protected DynamicIncludeMomentItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicIncludeMomentItemTopBinding>inflateInternal(inflater, R.layout.dynamic_include_moment_item_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false returns the view detached, and no parent supplies its
     * layout params.
     */
    @NonNull
    public static DynamicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of this layout, or the cast to this type cannot succeed.
     */
    public static DynamicIncludeMomentItemTopBinding bind(@NonNull View view) {
        return (DynamicIncludeMomentItemTopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_include_moment_item_top);
    }
}
