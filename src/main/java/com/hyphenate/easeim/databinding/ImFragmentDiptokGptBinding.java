/*
 * Gives typed access to the layout im_fragment_diptok_gpt, which exposes no child views as fields.
 * The two inflate overloads build the view tree through the library's inflateInternal with the
 * default binding component. bind wraps a view that already exists.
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

public abstract class ImFragmentDiptokGptBinding extends ViewDataBinding {
    protected ImFragmentDiptokGptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is false, root only lends layout params; when true, the inflated layout is
     * added to it.
     */
    @NonNull
    public static ImFragmentDiptokGptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentDiptokGptBinding>inflateInternal(inflater, R.layout.im_fragment_diptok_gpt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false, leaving the inflated root detached and without parent-derived
     * params.
     */
    @NonNull
    public static ImFragmentDiptokGptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast relies on the view having been inflated from R.layout.im_fragment_diptok_gpt.
     */
    public static ImFragmentDiptokGptBinding bind(@NonNull View view) {
        return (ImFragmentDiptokGptBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_diptok_gpt);
    }
}
