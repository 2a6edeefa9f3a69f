/*
 * Holds typed references to the views of the study room detail layout and obtains them by
 * inflating or binding that layout through the AndroidX data binding library. Each static factory
 * ends in ViewDataBinding.inflateInternal or bind with this layout id. That call returns a
 * concrete subclass, which fills the fields through the protected constructor. The non-deprecated
 * overloads supply DataBindingUtil's default component. The included talk-goods layout is exposed
 * as its own nested binding rather than as a plain view.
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

import com.google.android.material.tabs.TabLayoutEx;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.BackgroundFrameLayout;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_video.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;
import com.bralatec.module_video.widget.VideoViewEx;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods, which pick
 * the concrete subclass for the layout.
 */
public abstract class StudyVideoActivityRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundFrameLayout flVideoDetailTitle;

  @NonNull
  public final PendantAvatarWrapperLayout imIvAdmin;

  @NonNull
  public final PendantAvatarWrapperLayout imIvUser1;

  @NonNull
  public final PendantAvatarWrapperLayout imIvUser2;

  @NonNull
  public final RTextView imTvUserCount;

  @NonNull
  public final ImageView ivVideoDetailMore;

  @NonNull
  public final ImageView ivVideoDetailNavBack;

  @NonNull
  public final LinearLayoutCompat layoutContainerParent;

  @NonNull
  public final LinearLayout layoutMembers;

  @NonNull
  public final LinearLayout layoutMembersAndTabRoot;

  /**
   * The root view of the inflated layout, which is what a caller would pass as the activity's
   * content view.
   */
  @NonNull
  public final ResizeLinearLayout layoutRoot;

  /**
   * A nested binding for the included talk-goods layout. Its own fields reach that layout's views,
   * and its rebinds are driven by the outer binding.
   */
  @NonNull
  public final LayoutStudyRoomTalkGoodBinding layoutStudyTalkGoods;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TabLayoutEx tlVideoDetail;

  @NonNull
  public final TextView tvVideoDetailSubtitle;

  @NonNull
  public final TextView tvVideoDetailTitle;

  @NonNull
  public final VideoViewEx videoViewPlayer;

  @NonNull
  public final FrameLayout videoViewPlayerGrand;

  @NonNull
  public final ConstraintLayout videoViewPlayerParent;

  @NonNull
  public final MyViewPager2 vp2RoomDetail;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields this binding tracks. Each view
   * argument is stored in the public final field of the same name, in the order listed.
   */
  protected StudyVideoActivityRoomDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundFrameLayout flVideoDetailTitle,
      PendantAvatarWrapperLayout imIvAdmin, PendantAvatarWrapperLayout imIvUser1,
      PendantAvatarWrapperLayout imIvUser2, RTextView imTvUserCount, ImageView ivVideoDetailMore,
      ImageView ivVideoDetailNavBack, LinearLayoutCompat layoutContainerParent,
      LinearLayout layoutMembers, LinearLayout layoutMembersAndTabRoot,
      ResizeLinearLayout layoutRoot, LayoutStudyRoomTalkGoodBinding layoutStudyTalkGoods,
      RelativeLayout layoutTitleBar, TabLayoutEx tlVideoDetail, TextView tvVideoDetailSubtitle,
      TextView tvVideoDetailTitle, VideoViewEx videoViewPlayer, FrameLayout videoViewPlayerGrand,
      ConstraintLayout videoViewPlayerParent, MyViewPager2 vp2RoomDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideoDetailTitle = flVideoDetailTitle;
    this.imIvAdmin = imIvAdmin;
    this.imIvUser1 = imIvUser1;
    this.imIvUser2 = imIvUser2;
    this.imTvUserCount = imTvUserCount;
    this.ivVideoDetailMore = ivVideoDetailMore;
    this.ivVideoDetailNavBack = ivVideoDetailNavBack;
    this.layoutContainerParent = layoutContainerParent;
    this.layoutMembers = layoutMembers;
    this.layoutMembersAndTabRoot = layoutMembersAndTabRoot;
    this.layoutRoot = layoutRoot;
    this.layoutStudyTalkGoods = layoutStudyTalkGoods;
    this.layoutTitleBar = layoutTitleBar;
    this.tlVideoDetail = tlVideoDetail;
    this.tvVideoDetailSubtitle = tvVideoDetailSubtitle;
    this.tvVideoDetailTitle = tvVideoDetailTitle;
    this.videoViewPlayer = videoViewPlayer;
    this.videoViewPlayerGrand = videoViewPlayerGrand;
    this.videoViewPlayerParent = videoViewPlayerParent;
    this.vp2RoomDetail = vp2RoomDetail;
  }

  @NonNull
  public static StudyVideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent. parent is also used to
    // build the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyVideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated because it accepts an explicit binding component. The overload above passes the
    // default component instead.
    return ViewDataBinding.<StudyVideoActivityRoomDetailBinding>inflateInternal(inflater, R.layout.study_video_activity_room_detail, parent, attachToParent, component);
  }

  @NonNull
  public static StudyVideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyVideoActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyVideoActivityRoomDetailBinding>inflateInternal(inflater, R.layout.study_video_activity_room_detail, null, false, component);
  }

  @NonNull
  public static StudyVideoActivityRoomDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The library's bind checks that the view
    // belongs to this layout id before returning the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyVideoActivityRoomDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StudyVideoActivityRoomDetailBinding)bind(component, view, R.layout.study_video_activity_room_detail);
  }
}
