/*
 * Holds the thirteen id-bearing views of layout im_english_corner_fragment as final public fields:
 * seven typed as plain View, three RecyclerViews, two TextViews and a SmartRefreshLayout. It also
 * offers static inflate and bind factories. Every factory goes through the default binding
 * component and this layout's id, and the concrete subclass passes the views into the protected
 * constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.easeim.R;

public abstract class ImEnglishCornerFragmentBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers can set listeners or visibility here but need a cast for
     * anything more specific.
     */
    @NonNull
    public final View faceToFaceCreatgroup;

    @NonNull
    public final View groupNoticeMore;

    @NonNull
    public final View groupSearchMore;

    @NonNull
    public final View imGroupFindYuban;

    @NonNull
    public final RecyclerView imGroupMyCreatedRv;

    @NonNull
    public final TextView imGroupMyCreatedTv;

    @NonNull
    public final RecyclerView imGroupMyJoinedRv;

    @NonNull
    public final TextView imGroupMyJoinedTv;

    @NonNull
    public final View imGroupNotificationRedDot;

    @NonNull
    public final RecyclerView imGroupNotifyRv;

    @NonNull
    public final View inviteFriends;

    @NonNull
    public final View palChat;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes the views in slot order 1–13 of its id table. Swapping two arguments of
     * the same type, such as two RecyclerViews, would still compile but would bind the wrong
     * views.
     */
    protected ImEnglishCornerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View faceToFaceCreatgroup, View groupNoticeMore, View groupSearchMore, View imGroupFindYuban, RecyclerView imGroupMyCreatedRv, TextView imGroupMyCreatedTv, RecyclerView imGroupMyJoinedRv, TextView imGroupMyJoinedTv, View imGroupNotificationRedDot, RecyclerView imGroupNotifyRv, View inviteFriends, View palChat, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faceToFaceCreatgroup = faceToFaceCreatgroup;
        this.groupNoticeMore = groupNoticeMore;
        this.groupSearchMore = groupSearchMore;
        this.imGroupFindYuban = imGroupFindYuban;
        this.imGroupMyCreatedRv = imGroupMyCreatedRv;
        this.imGroupMyCreatedTv = imGroupMyCreatedTv;
        this.imGroupMyJoinedRv = imGroupMyJoinedRv;
        this.imGroupMyJoinedTv = imGroupMyJoinedTv;
        this.imGroupNotificationRedDot = imGroupNotificationRedDot;
        this.imGroupNotifyRv = imGroupNotifyRv;
        this.inviteFriends = inviteFriends;
        this.palChat = palChat;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ImEnglishCornerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id selects the matching implementation; attachToRoot true adds the tree to
        // root.
        return ViewDataBinding.<ImEnglishCornerFragmentBinding>inflateInternal(inflater, R.layout.im_english_corner_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImEnglishCornerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    public static ImEnglishCornerFragmentBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout; its root tag ties it to this binding type.
        return (ImEnglishCornerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_english_corner_fragment);
    }
}
