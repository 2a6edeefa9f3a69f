/*
 * Declares the base binding type for the im_morefriends_vertical_fragment layout. It exposes no
 * child views, only the root that the parent type keeps. Its inflate and bind helpers look the
 * layout up by id through the default binding component.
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

public abstract class ImMorefriendsVerticalFragmentBinding extends ViewDataBinding {
    /**
     * The local field count is passed straight up. The concrete subclass passes 0 because it
     * watches nothing.
     */
    protected ImMorefriendsVerticalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ImMorefriendsVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImMorefriendsVerticalFragmentBinding>inflateInternal(inflater, R.layout.im_morefriends_vertical_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImMorefriendsVerticalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the view
        // goes.
        return inflate(inflater, null, false);
    }

    public static ImMorefriendsVerticalFragmentBinding bind(@NonNull View view) {
        return (ImMorefriendsVerticalFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_morefriends_vertical_fragment);
    }
}
