/*
 * Gives a binding for the layout im_fragment_my_friends that exposes no child views. Inflation
 * goes through inflateInternal with the default binding component. bind wraps a view inflated by
 * other means.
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

public abstract class ImFragmentMyFriendsBinding extends ViewDataBinding {
    protected ImFragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true the layout is added to root; otherwise root only lends layout
     * params.
     */
    @NonNull
    public static ImFragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentMyFriendsBinding>inflateInternal(inflater, R.layout.im_fragment_my_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false leave the inflated root unattached, with no parent-derived params.
     */
    @NonNull
    public static ImFragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was inflated from R.layout.im_fragment_my_friends.
     */
    public static ImFragmentMyFriendsBinding bind(@NonNull View view) {
        return (ImFragmentMyFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_my_friends);
    }
}
