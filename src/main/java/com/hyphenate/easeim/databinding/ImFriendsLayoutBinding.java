/*
 * Binds the layout im_friends_layout without exposing any child view. Both inflate overloads go
 * through inflateInternal with the default binding component. bind wraps a view that already
 * exists.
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

public abstract class ImFriendsLayoutBinding extends ViewDataBinding {
    protected ImFriendsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the layout to root; false uses root only for its layout params.
     */
    @NonNull
    public static ImFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFriendsLayoutBinding>inflateInternal(inflater, R.layout.im_friends_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false returns a detached root, with layout params not resolved against
     * any container.
     */
    @NonNull
    public static ImFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was inflated from R.layout.im_friends_layout.
     */
    public static ImFriendsLayoutBinding bind(@NonNull View view) {
        return (ImFriendsLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_friends_layout);
    }
}
