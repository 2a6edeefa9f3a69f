/*
 * Binds the im_main_fragment layout without exposing any child view, so the root is the only
 * handle callers get. The two inflate overloads create the tree from the layout resource, while
 * bind wraps a view already inflated from it. All of them use the default DataBindingComponent.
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

public abstract class ImMainFragmentBinding extends ViewDataBinding {
    protected ImMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImMainFragmentBinding>inflateInternal(inflater, R.layout.im_main_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and does not attach, so the returned root still needs to be added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static ImMainFragmentBinding bind(@NonNull View view) {
        return (ImMainFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_main_fragment);
    }
}
