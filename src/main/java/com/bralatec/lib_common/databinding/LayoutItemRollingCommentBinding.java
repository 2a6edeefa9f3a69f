/*
 * Factory for bindings of layout_item_rolling_comment. inflate builds the views and binding in one
 * step, while bind attaches a binding to a view that already exists, both through the default
 * DataBindingComponent. The abstract type adds no fields.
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

public abstract class LayoutItemRollingCommentBinding extends ViewDataBinding {
    protected LayoutItemRollingCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemRollingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemRollingCommentBinding>inflateInternal(inflater, R.layout.layout_item_rolling_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemRollingCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root comes back without a parent and the
        // caller decides where to add it.
        return inflate(inflater, null, false);
    }

    public static LayoutItemRollingCommentBinding bind(@NonNull View view) {
        return (LayoutItemRollingCommentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_rolling_comment);
    }
}
