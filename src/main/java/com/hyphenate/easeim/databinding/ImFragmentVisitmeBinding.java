/*
 * Gives a binding for the layout im_fragment_visitme with no child views exposed. The inflate
 * overloads build the view tree through inflateInternal using the default binding component. bind
 * wraps a view inflated elsewhere.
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

public abstract class ImFragmentVisitmeBinding extends ViewDataBinding {
    protected ImFragmentVisitmeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only provides layout
     * params.
     */
    @NonNull
    public static ImFragmentVisitmeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentVisitmeBinding>inflateInternal(inflater, R.layout.im_fragment_visitme, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing null and false returns a detached root with no params resolved from a parent.
     */
    @NonNull
    public static ImFragmentVisitmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast relies on the view having been inflated from R.layout.im_fragment_visitme.
     */
    public static ImFragmentVisitmeBinding bind(@NonNull View view) {
        return (ImFragmentVisitmeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_visitme);
    }
}
