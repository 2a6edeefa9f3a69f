/*
 * Represents the im_layout_gpt_order_detailed layout as a binding object with no public view
 * fields, so callers work with its root. inflate builds the tree from the layout resource, and
 * bind wraps a view already inflated from it. Both pass the default DataBindingComponent.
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

public abstract class ImLayoutGptOrderDetailedBinding extends ViewDataBinding {
    protected ImLayoutGptOrderDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImLayoutGptOrderDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImLayoutGptOrderDetailedBinding>inflateInternal(inflater, R.layout.im_layout_gpt_order_detailed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImLayoutGptOrderDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params; the caller adds it where
        // needed.
        return inflate(inflater, null, false);
    }

    public static ImLayoutGptOrderDetailedBinding bind(@NonNull View view) {
        return (ImLayoutGptOrderDetailedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_layout_gpt_order_detailed);
    }
}
