/*
 * Exposes one view of layout im_find_morefriends_activity, contactsFriend, as a public field typed
 * as plain View. Static inflate and bind factories create the binding through the default binding
 * component, and the concrete subclass supplies the view.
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

public abstract class ImFindMorefriendsActivityBinding extends ViewDataBinding {
    @NonNull
    public final View contactsFriend;

    /**
     * The view arrives from slot 1 of the subclass's bindings array.
     */
    protected ImFindMorefriendsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View contactsFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsFriend = contactsFriend;
    }

    @NonNull
    public static ImFindMorefriendsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id is what makes the mapper return this layout's implementation.
        return ViewDataBinding.<ImFindMorefriendsActivityBinding>inflateInternal(inflater, R.layout.im_find_morefriends_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImFindMorefriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller places the root.
        return inflate(inflater, null, false);
    }

    public static ImFindMorefriendsActivityBinding bind(@NonNull View view) {
        // Only a view inflated from this layout resolves to this binding.
        return (ImFindMorefriendsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_find_morefriends_activity);
    }
}
