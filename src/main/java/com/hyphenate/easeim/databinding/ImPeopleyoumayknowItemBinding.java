/*
 * Declares the base binding type for the im_peopleyoumayknow_item layout. The layout exposes no
 * child views and leaves only the root to the parent type. The static helpers create or attach a
 * binding by passing that layout id through the default binding component.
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

public abstract class ImPeopleyoumayknowItemBinding extends ViewDataBinding {
    protected ImPeopleyoumayknowItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImPeopleyoumayknowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library uses the layout id to pick the concrete binding and to inflate the XML in
        // one step.
        return ViewDataBinding.<ImPeopleyoumayknowItemBinding>inflateInternal(inflater, R.layout.im_peopleyoumayknow_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImPeopleyoumayknowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImPeopleyoumayknowItemBinding bind(@NonNull View view) {
        // The view must already be inflated from im_peopleyoumayknow_item, or the lookup by layout
        // id does not return this type.
        return (ImPeopleyoumayknowItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_peopleyoumayknow_item);
    }
}
