/*
 * Gives a typed handle to layout im_fragment_aime with no view fields of its own. Static inflate
 * and bind factories reach it through the default binding component, and the views are reached
 * from the base class's root.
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

public abstract class ImFragmentAimeBinding extends ViewDataBinding {
    protected ImFragmentAimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImFragmentAimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id here is what makes the mapper return the matching implementation.
        return ViewDataBinding.<ImFragmentAimeBinding>inflateInternal(inflater, R.layout.im_fragment_aime, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFragmentAimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root.
        return inflate(inflater, null, false);
    }

    public static ImFragmentAimeBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout.
        return (ImFragmentAimeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_aime);
    }
}
