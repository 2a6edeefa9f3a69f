/*
 * Exposes the im_group_find_fragment layout as a typed object whose one public field reaches its
 * RecyclerView directly. Callers get an instance in one of two ways: the static inflate methods
 * build the view tree, or bind wraps a view that was already inflated from this layout. Both use
 * the default DataBindingComponent.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ImGroupFindFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imGroupFindRecyclerview;

    protected ImGroupFindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView imGroupFindRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imGroupFindRecyclerview = imGroupFindRecyclerview;
    }

    @NonNull
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding for the layout. When attachToRoot is true, the inflated
        // tree is also added to root.
        return ViewDataBinding.<ImGroupFindFragmentBinding>inflateInternal(inflater, R.layout.im_group_find_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImGroupFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImGroupFindFragmentBinding bind(@NonNull View view) {
        return (ImGroupFindFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_group_find_fragment);
    }
}
