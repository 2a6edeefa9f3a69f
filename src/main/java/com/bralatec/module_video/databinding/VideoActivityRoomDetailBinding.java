/*
 * Declares typed handles for the video_activity_room_detail layout. Each public final field holds
 * one view from that layout, set once through the protected constructor by a concrete subclass.
 * Callers get an instance from either inflate overload, both of which resolve the same layout
 * resource with the default binding component, or from bind when the views already exist. The
 * fields cannot be reassigned, so pointing at different views means inflating or binding again.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.MyViewPager2;

import com.bralatec.lib_common.widget.BackgroundFrameLayout;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_video.widget.ResizeLinearLayout;
import com.google.android.material.tabs.TabLayoutEx;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.module_video.R;

/**
 * Abstract: a subclass supplies the views and the binding behaviour. This class only stores
 * references and offers the static factories.
 */
public abstract class VideoActivityRoomDetailBinding extends ViewDataBinding {
    @NonNull
    public final BackgroundFrameLayout flVideoDetailTitle;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View ivChatGroupCover;

    @NonNull
    public final ImageView ivChatGroupCoverCover;

    /**
     * The three RImageView fields are separate views, not a collection, so code that touches all
     * of them must name each one.
     */
    @NonNull
    public final RImageView ivGroupUser1;

    @NonNull
    public final RImageView ivGroupUser2;

    @NonNull
    public final RImageView ivGroupUser3;

    @NonNull
    public final ImageView ivLastEpisode;

    @NonNull
    public final ImageView ivPlayNext;

    @NonNull
    public final ImageView ivTitleClose;

    @NonNull
    public final ImageView ivVideoDetailMore;

    @NonNull
    public final ImageView ivVideoDetailNavBack;

    @NonNull
    public final RConstraintLayout layoutChatGroupRoot;

    @NonNull
    public final LinearLayout layoutChatGroupUsers;

    @NonNull
    public final LinearLayoutCompat layoutContainerParent;

    @NonNull
    public final LinearLayout layoutRelatedChatGroupParent;

    /**
     * Typed as the module's ResizeLinearLayout rather than a plain LinearLayout, so its own
     * methods are reachable without a cast.
     */
    @NonNull
    public final ResizeLinearLayout layoutRoot;

    @NonNull
    public final RelativeLayout layoutTitleBar;

    @NonNull
    public final RLinearLayout llLastEpisode;

    @NonNull
    public final RLinearLayout llPlayNext;

    /**
     * Nothing in this class connects this tab layout to vp2RoomDetail. Any link between them has
     * to be made by the caller.
     */
    @NonNull
    public final TabLayoutEx tlVideoDetail;

    @NonNull
    public final RTextView tvActionJoinChatGroup;

    @NonNull
    public final TextView tvChatGroupTitle;

    @NonNull
    public final TextView tvLayoutGroupAdTitle;

    @NonNull
    public final TextView tvVideoDetailSubtitle;

    @NonNull
    public final TextView tvVideoDetailTitle;

    /**
     * The player view from lib_player. This binding only holds the reference and never starts,
     * stops or releases it.
     */
    @NonNull
    public final VideoView videoViewPlayer;

    @NonNull
    public final FrameLayout videoViewPlayerGrand;

    @NonNull
    public final ConstraintLayout videoViewPlayerParent;

    /**
     * Typed as MyViewPager2, so only that type's API is available here without a cast.
     */
    @NonNull
    public final MyViewPager2 vp2RoomDetail;

    @NonNull
    public final FrameLayout vpRoomDetailContentWrapper;

    /**
     * Parameters arrive in the same order as the fields. A subclass that passes two views of the
     * same type in the wrong order would store them under the wrong names, and the compiler cannot
     * catch such swaps.
     */
    protected VideoActivityRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BackgroundFrameLayout flVideoDetailTitle, View ivChatGroupCover, ImageView ivChatGroupCoverCover, RImageView ivGroupUser1, RImageView ivGroupUser2, RImageView ivGroupUser3, ImageView ivLastEpisode, ImageView ivPlayNext, ImageView ivTitleClose, ImageView ivVideoDetailMore, ImageView ivVideoDetailNavBack, RConstraintLayout layoutChatGroupRoot, LinearLayout layoutChatGroupUsers, LinearLayoutCompat layoutContainerParent, LinearLayout layoutRelatedChatGroupParent, ResizeLinearLayout layoutRoot, RelativeLayout layoutTitleBar, RLinearLayout llLastEpisode, RLinearLayout llPlayNext, TabLayoutEx tlVideoDetail, RTextView tvActionJoinChatGroup, TextView tvChatGroupTitle, TextView tvLayoutGroupAdTitle, TextView tvVideoDetailSubtitle, TextView tvVideoDetailTitle, VideoView videoViewPlayer, FrameLayout videoViewPlayerGrand, ConstraintLayout videoViewPlayerParent, MyViewPager2 vp2RoomDetail, FrameLayout vpRoomDetailContentWrapper) {
        // The parent has to be initialised before any field is stored. _localFieldCount tells it
        // how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.flVideoDetailTitle = flVideoDetailTitle;
        this.ivChatGroupCover = ivChatGroupCover;
        this.ivChatGroupCoverCover = ivChatGroupCoverCover;
        this.ivGroupUser1 = ivGroupUser1;
        this.ivGroupUser2 = ivGroupUser2;
        this.ivGroupUser3 = ivGroupUser3;
        this.ivLastEpisode = ivLastEpisode;
        this.ivPlayNext = ivPlayNext;
        this.ivTitleClose = ivTitleClose;
        this.ivVideoDetailMore = ivVideoDetailMore;
        this.ivVideoDetailNavBack = ivVideoDetailNavBack;
        this.layoutChatGroupRoot = layoutChatGroupRoot;
        this.layoutChatGroupUsers = layoutChatGroupUsers;
        this.layoutContainerParent = layoutContainerParent;
        this.layoutRelatedChatGroupParent = layoutRelatedChatGroupParent;
        this.layoutRoot = layoutRoot;
        this.layoutTitleBar = layoutTitleBar;
        this.llLastEpisode = llLastEpisode;
        this.llPlayNext = llPlayNext;
        this.tlVideoDetail = tlVideoDetail;
        this.tvActionJoinChatGroup = tvActionJoinChatGroup;
        this.tvChatGroupTitle = tvChatGroupTitle;
        this.tvLayoutGroupAdTitle = tvLayoutGroupAdTitle;
        this.tvVideoDetailSubtitle = tvVideoDetailSubtitle;
        this.tvVideoDetailTitle = tvVideoDetailTitle;
        this.videoViewPlayer = videoViewPlayer;
        this.videoViewPlayerGrand = videoViewPlayerGrand;
        this.videoViewPlayerParent = videoViewPlayerParent;
        this.vp2RoomDetail = vp2RoomDetail;
        this.vpRoomDetailContentWrapper = vpRoomDetailContentWrapper;
    }

    /**
     * Inflates the layout with the default binding component. When root is given it supplies
     * layout params, and attachToRoot decides whether the inflated view is also added to it.
     */
    @NonNull
    public static VideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoActivityRoomDetailBinding>inflateInternal(inflater, R.layout.video_activity_room_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and no attach. The inflated root's XML layout params therefore have no
     * parent to resolve against until the caller adds the view somewhere.
     */
    @NonNull
    public static VideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view already inflated from this layout. The cast assumes the default component yields
     * this binding type for that layout id.
     */
    public static VideoActivityRoomDetailBinding bind(@NonNull View view) {
        return (VideoActivityRoomDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_activity_room_detail);
    }
}
