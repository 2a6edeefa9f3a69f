/*
 * Declares the base binding type for the im_peopleyoumayknow_item_dynamic layout. That layout
 * offers no child view fields, only the root held by the parent. inflate and bind both resolve the
 * concrete class through the default binding component by layout id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ImPeopleyoumayknowItemDynamicBinding extends ViewDataBinding {
    protected ImPeopleyoumayknowItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes the local field count up unchanged. The concrete class supplies 0, so no
        // observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImPeopleyoumayknowItemDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImPeopleyoumayknowItemDynamicBinding>inflateInternal(inflater, R.layout.im_peopleyoumayknow_item_dynamic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImPeopleyoumayknowItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Defaults to no parent and no attaching, which leaves placing the view to the caller.
        return inflate(inflater, null, false);
    }

    public static ImPeopleyoumayknowItemDynamicBinding bind(@NonNull View view) {
        return (ImPeopleyoumayknowItemDynamicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_peopleyoumayknow_item_dynamic);
    }
}
