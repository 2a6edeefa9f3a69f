/*
 * Data binding for the vlog_grid_item_coin layout. The static inflate and bind methods build a
 * binding through ViewDataBinding using the default binding component, and the concrete subclass
 * holds the views and does the rebinding.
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

public abstract class VlogGridItemCoinBinding extends ViewDataBinding {
    protected VlogGridItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VlogGridItemCoinBinding>inflateInternal(inflater, R.layout.vlog_grid_item_coin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VlogGridItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static VlogGridItemCoinBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from vlog_grid_item_coin.
        return (VlogGridItemCoinBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vlog_grid_item_coin);
    }
}
