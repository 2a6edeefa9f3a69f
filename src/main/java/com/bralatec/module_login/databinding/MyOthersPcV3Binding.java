/*
 * Gives typed, non-null access to the views of the my_others_pc_v3 layout through an abstract
 * ViewDataBinding subclass. The static inflate overloads build a binding by inflating that layout,
 * while bind wraps a view tree already inflated from it. Both paths pass through ViewDataBinding,
 * which creates the concrete subclass and calls the protected constructor with the views it
 * located. The constructor stores them in public final fields that are set once and read directly
 * afterwards. Besides plain views, info holds a separate binding object, and many fields use
 * library widget types, so callers work through those types' own APIs.
 */
package com.bralatec.module_login.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_common.widget.EqualPendantAvatarLayout;
import com.bralatec.lib_common.widget.ExpandableTextView;
import com.bralatec.lib_common.widget.SimpleEqualFrameLayout;
import com.bralatec.module_login.R;

public abstract class MyOthersPcV3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clUserCenter;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * headLayout and headerLayout, like iconHead and iconHeader, are distinct views of the same
   * type; updating one does not touch the other.
   */
  @NonNull
  public final SimpleEqualFrameLayout headLayout;

  @NonNull
  public final SimpleEqualFrameLayout headerLayout;

  @NonNull
  public final EqualPendantAvatarLayout iconHead;

  @NonNull
  public final EqualPendantAvatarLayout iconHeader;

  @NonNull
  public final ImageView iconUserGender;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackEmpty;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShare;

  /**
   * info is typed as MyPcPartOtherBinding rather than a View, so the views of that part are
   * reached through this object.
   */
  @NonNull
  public final MyPcPartOtherBinding info;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivVoiceForPlay;

  @NonNull
  public final ImageView ivVoiceForShow;

  @NonNull
  public final LinearLayout layoutVoiceForPlay;

  @NonNull
  public final LinearLayout layoutVoiceForRecord;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollower;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPraise;

  /**
   * llVideo is a RelativeLayout and title2 is a ConstraintLayout, whatever their prefixes suggest,
   * so treat them by their declared types.
   */
  @NonNull
  public final RelativeLayout llVideo;

  @NonNull
  public final RLinearLayout panelMain;

  @NonNull
  public final RConstraintLayout rclUserInfo;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final FrameLayout rlTopBg;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ExpandableTextView spannableFoldTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tbBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarParent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowerNum;

  @NonNull
  public final TextView tvFriendsNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShow;

  /**
   * viewBar is typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final ImageView viewWallet;

  /**
   * Both viewpagerV1 (a ChildViewPager) and viewpagerV2 (a ViewPager2) are always assigned; the
   * binding itself does not choose which one is used.
   */
  @NonNull
  public final ChildViewPager viewpagerV1;

  @NonNull
  public final ViewPager2 viewpagerV2;

  @NonNull
  public final ImageView voiceAnim;

  /**
   * Parameters come in field order, and the subclass passes each located view positionally.
   * Same-typed neighbours, such as headLayout and headerLayout or the many ImageView and
   * LinearLayout parameters, would still compile if swapped but would bind the wrong view.
   */
  protected MyOthersPcV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout clUserCenter, LinearLayout contentLayout,
      CardView cvVideo, TextView duration, RelativeLayout emptyView,
      SimpleEqualFrameLayout headLayout, SimpleEqualFrameLayout headerLayout,
      EqualPendantAvatarLayout iconHead, EqualPendantAvatarLayout iconHeader,
      ImageView iconUserGender, ImageView imgBack, ImageView imgBackEmpty, ImageView imgSetting,
      ImageView imgShare, MyPcPartOtherBinding info, ImageView ivBg, ImageView ivCopy,
      ImageView ivVoiceForPlay, ImageView ivVoiceForShow, LinearLayout layoutVoiceForPlay,
      LinearLayout layoutVoiceForRecord, LinearLayout llFollow, LinearLayout llFollower,
      LinearLayout llFriend, LinearLayout llInfo, LinearLayout llLike, LinearLayout llPraise,
      RelativeLayout llVideo, RLinearLayout panelMain, RConstraintLayout rclUserInfo,
      RecyclerView recyclerViewInfo, FrameLayout rlTopBg, RecyclerView rvLabel,
      SmartRefreshLayout smartRefreshLayout, ExpandableTextView spannableFoldTextView,
      TabLayout tabLayout, ImageView tbBg, TextView title, ConstraintLayout title2,
      Toolbar toolbar, CollapsingToolbarLayout toolbarParent, TextView tvFollowNum,
      TextView tvFollowerNum, TextView tvFriendsNum, TextView tvId, TextView tvLikeNum,
      TextView tvName, TextView tvShow, View viewBar, ImageView viewWallet,
      ChildViewPager viewpagerV1, ViewPager2 viewpagerV2, ImageView voiceAnim) {
    // Hands the component, the root view and the count of observed fields to ViewDataBinding
    // before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clUserCenter = clUserCenter;
    this.contentLayout = contentLayout;
    this.cvVideo = cvVideo;
    this.duration = duration;
    this.emptyView = emptyView;
    this.headLayout = headLayout;
    this.headerLayout = headerLayout;
    this.iconHead = iconHead;
    this.iconHeader = iconHeader;
    this.iconUserGender = iconUserGender;
    this.imgBack = imgBack;
    this.imgBackEmpty = imgBackEmpty;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    // Stores the nested binding object itself, not its root view.
    this.info = info;
    this.ivBg = ivBg;
    this.ivCopy = ivCopy;
    this.ivVoiceForPlay = ivVoiceForPlay;
    this.ivVoiceForShow = ivVoiceForShow;
    this.layoutVoiceForPlay = layoutVoiceForPlay;
    this.layoutVoiceForRecord = layoutVoiceForRecord;
    this.llFollow = llFollow;
    this.llFollower = llFollower;
    this.llFriend = llFriend;
    this.llInfo = llInfo;
    this.llLike = llLike;
    this.llPraise = llPraise;
    this.llVideo = llVideo;
    this.panelMain = panelMain;
    this.rclUserInfo = rclUserInfo;
    this.recyclerViewInfo = recyclerViewInfo;
    this.rlTopBg = rlTopBg;
    this.rvLabel = rvLabel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.spannableFoldTextView = spannableFoldTextView;
    this.tabLayout = tabLayout;
    this.tbBg = tbBg;
    this.title = title;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowerNum = tvFollowerNum;
    this.tvFriendsNum = tvFriendsNum;
    this.tvId = tvId;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvShow = tvShow;
    this.viewBar = viewBar;
    this.viewWallet = viewWallet;
    this.viewpagerV1 = viewpagerV1;
    this.viewpagerV2 = viewpagerV2;
    this.voiceAnim = voiceAnim;
  }

  /**
   * Inflates my_others_pc_v3 with the default DataBindingComponent. attachToRoot decides whether
   * the inflated tree is added to root or root only provides layout params.
   */
  @NonNull
  public static MyOthersPcV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOthersPcV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<MyOthersPcV3Binding>inflateInternal(inflater, R.layout.my_others_pc_v3, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root is detached.
   */
  @NonNull
  public static MyOthersPcV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyOthersPcV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the caller responsible for adding the root to a container.
    return ViewDataBinding.<MyOthersPcV3Binding>inflateInternal(inflater, R.layout.my_others_pc_v3, null, false, component);
  }

  /**
   * For a view already inflated from my_others_pc_v3; uses the default component.
   */
  public static MyOthersPcV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyOthersPcV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Goes to ViewDataBinding.bind with this layout id and narrows the returned binding to this
    // type.
    return (MyOthersPcV3Binding)bind(component, view, R.layout.my_others_pc_v3);
  }
}
