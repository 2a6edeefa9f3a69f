/*
 * Inflation and bind helpers for layout_item_news_action that yield this abstract binding type.
 * ViewDataBinding and DataBindingUtil produce the concrete subclass from the layout id with the
 * default DataBindingComponent, and this class holds nothing of its own.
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

public abstract class LayoutItemNewsActionBinding extends ViewDataBinding {
    protected LayoutItemNewsActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemNewsActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added as a child of root, and the
        // binding still refers to the inflated view rather than the parent.
        return ViewDataBinding.<LayoutItemNewsActionBinding>inflateInternal(inflater, R.layout.layout_item_news_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemNewsActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemNewsActionBinding bind(@NonNull View view) {
        return (LayoutItemNewsActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_news_action);
    }
}
