/*
 * Typed handle for the all-friends activity layout. It exposes a filter list, a contact list and
 * an empty-search placeholder as final fields. Instances come from the static inflate methods or
 * from bind on an existing root, all through ViewDataBinding with the default binding component.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ImAllFriendActivityBinding extends ViewDataBinding {
    /**
     * The list above the contacts, exposed so callers can set its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final RecyclerView imNearbycontactRecyclerview;

    /**
     * Typed as a plain View, so any kind of view can serve as the placeholder; callers can toggle
     * its visibility but get no subtype methods.
     */
    @NonNull
    public final View searchEmpty;

    /**
     * Subclasses pass the filter list, the contact list and the placeholder in this order. The two
     * lists share a type, so swapping them would still compile.
     */
    protected ImAllFriendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView filterRecyclerView, RecyclerView imNearbycontactRecyclerview, View searchEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterRecyclerView = filterRecyclerView;
        this.imNearbycontactRecyclerview = imNearbycontactRecyclerview;
        this.searchEmpty = searchEmpty;
    }

    /**
     * Attaches the inflated tree to root only when attachToRoot is true.
     */
    @NonNull
    public static ImAllFriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImAllFriendActivityBinding>inflateInternal(inflater, R.layout.im_all_friend_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    @NonNull
    public static ImAllFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of the all-friends layout.
     */
    public static ImAllFriendActivityBinding bind(@NonNull View view) {
        return (ImAllFriendActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_all_friend_activity);
    }
}
