/*
 * Declares the base binding type for the im_user_friends_activity layout. It exposes a top bar, a
 * refresh layout, a recycler view and three tab text views as final fields. A subclass supplies
 * these views once through the constructor. The inflate and bind helpers resolve that subclass by
 * layout id through the default binding component.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.hyphenate.easeim.R;

public abstract class ImUserFriendsActivityBinding extends ViewDataBinding {
    @NonNull
    public final WidgetTopBar friendsTopbar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvFriends;

    /**
     * This field and the two tab fields below share the TextView type and are matched only by
     * constructor position.
     */
    @NonNull
    public final TextView tvTabFans;

    @NonNull
    public final TextView tvTabFollowing;

    @NonNull
    public final TextView tvTabFriends;

    /**
     * Arguments map one to one onto the fields of the same name. The three TextViews come last, in
     * the order fans, following, friends, and swapping them would compile but point the fields at
     * the wrong tabs.
     */
    protected ImUserFriendsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetTopBar friendsTopbar, SmartRefreshLayout refreshLayout, RecyclerView rvFriends, TextView tvTabFans, TextView tvTabFollowing, TextView tvTabFriends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendsTopbar = friendsTopbar;
        this.refreshLayout = refreshLayout;
        this.rvFriends = rvFriends;
        this.tvTabFans = tvTabFans;
        this.tvTabFollowing = tvTabFollowing;
        this.tvTabFriends = tvTabFriends;
    }

    @NonNull
    public static ImUserFriendsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id lets the library inflate the XML and choose the matching concrete binding.
        return ViewDataBinding.<ImUserFriendsActivityBinding>inflateInternal(inflater, R.layout.im_user_friends_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImUserFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImUserFriendsActivityBinding bind(@NonNull View view) {
        // Lookup by layout id. A view from another layout does not produce this type.
        return (ImUserFriendsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_user_friends_activity);
    }
}
