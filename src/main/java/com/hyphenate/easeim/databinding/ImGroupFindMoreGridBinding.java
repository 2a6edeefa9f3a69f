/*
 * Wraps the im_group_find_more_grid layout, which exposes no views through public fields, so the
 * binding mainly gives a typed handle for the root. The static inflate methods build the tree from
 * the layout resource, and bind wraps a view already inflated from it. Both use the default
 * DataBindingComponent.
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

public abstract class ImGroupFindMoreGridBinding extends ViewDataBinding {
    protected ImGroupFindMoreGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImGroupFindMoreGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImGroupFindMoreGridBinding>inflateInternal(inflater, R.layout.im_group_find_more_grid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImGroupFindMoreGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ImGroupFindMoreGridBinding bind(@NonNull View view) {
        return (ImGroupFindMoreGridBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_group_find_more_grid);
    }
}
