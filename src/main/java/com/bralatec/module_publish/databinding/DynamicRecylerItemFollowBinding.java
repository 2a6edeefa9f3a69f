/*
 * Typed binding for the dynamic_recyler_item_follow layout, created by the inflate overloads
 * through the library with the default DataBindingComponent, or by bind from a view that already
 * exists.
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

public abstract class DynamicRecylerItemFollowBinding extends ViewDataBinding {
    protected DynamicRecylerItemFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A non-null root with attachToRoot false gives layout params without adding the view to root.
     */
    @NonNull
    public static DynamicRecylerItemFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicRecylerItemFollowBinding>inflateInternal(inflater, R.layout.dynamic_recyler_item_follow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls the three-argument overload with a null parent and false, so the result has no parent.
     */
    @NonNull
    public static DynamicRecylerItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up or creates the binding for an existing view; the view must be this layout's root
     * for the cast to succeed.
     */
    public static DynamicRecylerItemFollowBinding bind(@NonNull View view) {
        return (DynamicRecylerItemFollowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_recyler_item_follow);
    }
}
