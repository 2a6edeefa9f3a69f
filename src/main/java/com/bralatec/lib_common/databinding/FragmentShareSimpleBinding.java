/*
 * Factory methods for the fragment_share_simple layout. inflate creates the view tree and its
 * binding together, while bind attaches a binding to a tree inflated elsewhere, and both use the
 * default DataBindingComponent.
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

public abstract class FragmentShareSimpleBinding extends ViewDataBinding {
    protected FragmentShareSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentShareSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to the given parent; false only uses the
        // parent, when non-null, to build layout parameters.
        return ViewDataBinding.<FragmentShareSimpleBinding>inflateInternal(inflater, R.layout.fragment_share_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShareSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentShareSimpleBinding bind(@NonNull View view) {
        return (FragmentShareSimpleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_share_simple);
    }
}
