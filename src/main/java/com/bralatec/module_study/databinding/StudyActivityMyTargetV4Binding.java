/*
 * Declares typed handles for the identified views of the study_activity_my_target_v4 layout, plus
 * the binding of its included order-detail section, and offers static factories that produce them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every
 * bind overload ends in ViewDataBinding.bind, using the default component when none is given. A
 * subclass passes the already-located views to the protected constructor, which stores each in a
 * final field, so the handles stay fixed after construction.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityMyTargetV4Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bntDetailed;

  @NonNull
  public final RTextView btnUnlock;

  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivDetailedArrow;

  /**
   * A binding object rather than a View: the order-detail section's views are reached through this
   * binding, not through fields of this class.
   */
  @NonNull
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout layoutTermsContainer;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final RLinearLayout llTarget;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvVipCard;

  @NonNull
  public final View shade;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final RTextView tvTip;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final LinearLayout vipCardLayout;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; each view
   * argument is stored as given, so a subclass must pass them in exactly this order and with these
   * types.
   */
  protected StudyActivityMyTargetV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bntDetailed, RTextView btnUnlock, ImageView cbAgree,
      ChallengeGoldCountDownLayout challengeGoldCountDownLayout, ConstraintLayout clBottom,
      RConstraintLayout clContent, FrameLayout fragmentContainer, ImageView ivBadge,
      ImageView ivDetailedArrow, StudyLayoutOrderDetailedBinding layoutOrderDetailed,
      LinearLayout layoutTermsContainer, LinearLayout llCash, RLinearLayout llTarget,
      NestedScrollView nestedScrollview, RecyclerView rvVipCard, View shade, ShadowLayout shadow,
      TabLayout tabLayout, TextView tvAgreement, TextView tvCoinNumber, TextView tvComma,
      TextView tvOriginalPrice, TextView tvPreferential, TextView tvPrice, TextView tvTargetName,
      RTextView tvTip, TextView tvTitleName, ViewPager2 viewpager, LinearLayout vipCardLayout,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnUnlock = btnUnlock;
    this.cbAgree = cbAgree;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.fragmentContainer = fragmentContainer;
    this.ivBadge = ivBadge;
    this.ivDetailedArrow = ivDetailedArrow;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.layoutTermsContainer = layoutTermsContainer;
    this.llCash = llCash;
    this.llTarget = llTarget;
    this.nestedScrollview = nestedScrollview;
    this.rvVipCard = rvVipCard;
    this.shade = shade;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.tvAgreement = tvAgreement;
    this.tvCoinNumber = tvCoinNumber;
    this.tvComma = tvComma;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvTargetName = tvTargetName;
    this.tvTip = tvTip;
    this.tvTitleName = tvTitleName;
    this.viewpager = viewpager;
    this.vipCardLayout = vipCardLayout;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityMyTargetV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudyActivityMyTargetV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityMyTargetV4Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityMyTargetV4Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v4, null, false, component);
  }

  @NonNull
  public static StudyActivityMyTargetV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityMyTargetV4Binding bind(@NonNull View view, @Nullable Object component) {
    return (StudyActivityMyTargetV4Binding)bind(component, view, R.layout.study_activity_my_target_v4);
  }
}
