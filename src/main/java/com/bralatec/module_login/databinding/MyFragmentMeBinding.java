/*
 * Gives typed, non-null access to the views of the my_fragment_me layout through an abstract
 * ViewDataBinding subclass. Callers get an instance in one of two ways: a static inflate method
 * inflates the layout, and bind wraps a view tree already inflated from it. Both paths pass
 * through ViewDataBinding, which builds the concrete subclass and calls the protected constructor
 * with the views it found. The constructor stores each view in a public final field, so each
 * reference is set once and then read directly by the screen's code.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_login.R;
import com.bralatec.module_my.view.LayoutTipsContentView;

public abstract class MyFragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTipsContentView appAssistant;

  @NonNull
  public final LayoutTipsContentView autoplay;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivGptBadge;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivMemberBadge;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivShare;

  /**
   * ivUserAvatar is declared as a PendantAvatarWrapperLayout, not an ImageView, whatever its
   * prefix suggests, so use it through that type's API.
   */
  @NonNull
  public final PendantAvatarWrapperLayout ivUserAvatar;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LayoutTipsContentView playBackground;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvExtensionTitle;

  @NonNull
  public final TextView tvFilms;

  /**
   * tvGptExpireTime and tvMemberExpireTime are AppCompatTextView, while the other text fields are
   * plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvGptExpireTime;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvMakeMoney;

  @NonNull
  public final AppCompatTextView tvMemberExpireTime;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvPointsShop;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelfareTitle;

  /**
   * Parameters come in the same order as the fields. A subclass passes its views positionally, so
   * two same-typed views such as tvCoupons and tvOrders would still compile if swapped but would
   * bind to the wrong field. _localFieldCount tells ViewDataBinding how many observable fields it
   * must track.
   */
  protected MyFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTipsContentView appAssistant, LayoutTipsContentView autoplay,
      ConstraintLayout clMember, FrameLayout flUserAvatar, ImageView ivGptBadge, ImageView ivMember,
      ImageView ivMemberBadge, ImageView ivSetting, ImageView ivSex, ImageView ivShare,
      PendantAvatarWrapperLayout ivUserAvatar, ImageView ivWallet,
      LayoutTipsContentView playBackground, TextView tvCollege, TextView tvCommonTitle,
      TextView tvCoupons, TextView tvExtensionTitle, TextView tvFilms,
      AppCompatTextView tvGptExpireTime, TextView tvInvitation, TextView tvMakeMoney,
      AppCompatTextView tvMemberExpireTime, TextView tvOrders, TextView tvPartTime,
      TextView tvPlaceholder, TextView tvPointsShop, TextView tvPublish, TextView tvShop,
      TextView tvTask, TextView tvUserName, TextView tvWelfareTitle) {
    // ViewDataBinding keeps the component, the root view and the observed-field count before any
    // view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.appAssistant = appAssistant;
    this.autoplay = autoplay;
    this.clMember = clMember;
    this.flUserAvatar = flUserAvatar;
    this.ivGptBadge = ivGptBadge;
    this.ivMember = ivMember;
    this.ivMemberBadge = ivMemberBadge;
    this.ivSetting = ivSetting;
    this.ivSex = ivSex;
    this.ivShare = ivShare;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWallet = ivWallet;
    this.playBackground = playBackground;
    this.tvCollege = tvCollege;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCoupons = tvCoupons;
    this.tvExtensionTitle = tvExtensionTitle;
    this.tvFilms = tvFilms;
    this.tvGptExpireTime = tvGptExpireTime;
    this.tvInvitation = tvInvitation;
    this.tvMakeMoney = tvMakeMoney;
    this.tvMemberExpireTime = tvMemberExpireTime;
    this.tvOrders = tvOrders;
    this.tvPartTime = tvPartTime;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPointsShop = tvPointsShop;
    this.tvPublish = tvPublish;
    this.tvShop = tvShop;
    this.tvTask = tvTask;
    this.tvUserName = tvUserName;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  /**
   * Inflates my_fragment_me with the default DataBindingComponent. With attachToRoot true the tree
   * is added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static MyFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<MyFragmentMeBinding>inflateInternal(inflater, R.layout.my_fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static MyFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it itself.
    return ViewDataBinding.<MyFragmentMeBinding>inflateInternal(inflater, R.layout.my_fragment_me, null, false, component);
  }

  /**
   * Wraps a view already inflated from my_fragment_me, using the default component.
   */
  public static MyFragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast narrows the general binding
    // it returns to this type.
    return (MyFragmentMeBinding)bind(component, view, R.layout.my_fragment_me);
  }
}
