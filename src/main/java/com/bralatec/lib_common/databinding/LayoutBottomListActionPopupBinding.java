/*
 * Public face of the binding for layout_bottom_list_action_popup. Callers obtain instances through
 * the static inflate and bind methods, which pass the layout id and the default
 * DataBindingComponent to ViewDataBinding. The type exposes no view references.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class LayoutBottomListActionPopupBinding extends ViewDataBinding {
    protected LayoutBottomListActionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutBottomListActionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutBottomListActionPopupBinding>inflateInternal(inflater, R.layout.layout_bottom_list_action_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutBottomListActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static LayoutBottomListActionPopupBinding bind(@NonNull View view) {
        // The cast relies on the view being the root inflated from
        // layout_bottom_list_action_popup.
        return (LayoutBottomListActionPopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_bottom_list_action_popup);
    }
}
