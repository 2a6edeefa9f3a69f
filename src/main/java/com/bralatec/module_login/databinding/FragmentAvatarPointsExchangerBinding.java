/*
 * Gives typed access to the fragment_avatar_points_exchanger layout. The static inflate methods
 * create the tree and its binding, and bind wraps an existing tree. It declares no view fields, so
 * callers use only the root.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class FragmentAvatarPointsExchangerBinding extends ViewDataBinding {
    /**
     * The Impl passes 0 local fields.
     */
    protected FragmentAvatarPointsExchangerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAvatarPointsExchangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot true adds the tree to root.
        return ViewDataBinding.<FragmentAvatarPointsExchangerBinding>inflateInternal(inflater, R.layout.fragment_avatar_points_exchanger, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAvatarPointsExchangerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved, which suits a fragment view
        // whose container attaches it later.
        return inflate(inflater, null, false);
    }

    public static FragmentAvatarPointsExchangerBinding bind(@NonNull View view) {
        // Fails if the view is not the root of this layout.
        return (FragmentAvatarPointsExchangerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_avatar_points_exchanger);
    }
}
