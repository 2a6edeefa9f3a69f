/*
 * Row holder for BaseViewHolder adapters that keeps the row view's data binding, which adapters
 * reach through getDataBinding.
 */
package com.bralatec.lib_common.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row holder keeping the row's data binding.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B dataBinding;

    public BindingViewHolder(@NonNull View view) {
        super(view);
        // Returns the binding already attached to the view, or creates one for it.
        dataBinding = DataBindingUtil.bind(view);
    }

    public BindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        dataBinding = binding;
    }

    public B getDataBinding() {
        return dataBinding;
    }
}
