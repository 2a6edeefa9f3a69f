/*
 * Wraps the layout im_fragment_follow in a binding that exposes no child views. Both inflate
 * overloads create the hierarchy through inflateInternal using the default binding component. bind
 * attaches a binding to a view inflated elsewhere.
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

public abstract class ImFragmentFollowBinding extends ViewDataBinding {
    protected ImFragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the new layout is added to root or only measured against its
     * layout params.
     */
    @NonNull
    public static ImFragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImFragmentFollowBinding>inflateInternal(inflater, R.layout.im_fragment_follow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false means the root's layout params are not resolved against any
     * container.
     */
    @NonNull
    public static ImFragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes the view was built from R.layout.im_fragment_follow.
     */
    public static ImFragmentFollowBinding bind(@NonNull View view) {
        return (ImFragmentFollowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_fragment_follow);
    }
}
