/*
 * Factory methods for the ranking header item layout binding, which exposes no view fields.
 * inflate creates the views from the layout id, while bind wraps views already inflated from it.
 * In both cases the default component supplies the concrete class mapped to that id, and the
 * result is cast to this type.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LayoutMergeRankingHeaderItemBinding extends ViewDataBinding {
    protected LayoutMergeRankingHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutMergeRankingHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutMergeRankingHeaderItemBinding>inflateInternal(inflater, R.layout.layout_merge_ranking_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMergeRankingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMergeRankingHeaderItemBinding bind(@NonNull View view) {
        // bind resolves the binding for a view already inflated from this layout, using the
        // default component and the layout id.
        return (LayoutMergeRankingHeaderItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_merge_ranking_header_item);
    }
}
