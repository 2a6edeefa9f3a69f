/*
 * Supplies the typed binding for the fragment_mine_moments layout, obtained either by inflating
 * the layout or by binding a view already inflated from it. Both paths go through
 * DataBindingUtil's default component. No views or variables are exposed beyond what
 * ViewDataBinding itself offers.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class FragmentMineMomentsBinding extends ViewDataBinding {
    protected FragmentMineMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMineMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return ViewDataBinding.<FragmentMineMomentsBinding>inflateInternal(inflater, R.layout.fragment_mine_moments, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineMomentsBinding bind(@NonNull View view) {
        return (FragmentMineMomentsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_moments);
    }
}
