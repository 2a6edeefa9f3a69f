/*
 * Declares the typed holder for a second pre-order layout, which adds further views to the
 * pre-order set, among them a second RecyclerView, a NestedScrollView and an RConstraintLayout. It
 * keeps one final field per view with an id and one nested binding for the included order-detail
 * layout, each assigned once in the constructor. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with the v2 layout resource, and every bind overload to the base
 * bind lookup, so the data binding runtime picks the concrete subclass for that resource.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import cn.enjoytoday.shadow.ShadowLayout;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityQuickStudyPreOrderV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bntDetailed;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final RTextView btnSwitchPackage;

  /**
   * Declared as an ImageView, which has no checked state of its own, so none can be read from this
   * field.
   */
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RadiusCardView clContent;

  @NonNull
  public final ImageView ivDetailedArrow;

  @NonNull
  public final ImageView ivPackageImage;

  /**
   * Not a view but the binding of the included order-detail layout; its views are reached through
   * its own fields.
   */
  @NonNull
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * A second RecyclerView alongside rvCourse; each needs its own adapter and layout manager before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView rvVipCard;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shade;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvComma;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * One of three RTextView fields, with btnPay and btnSwitchPackage; the neighbouring tvPackageMsg
   * and tvPackageNumber are plain TextViews and lack that library's extra styling methods.
   */
  @NonNull
  public final RTextView tvPackage;

  @NonNull
  public final TextView tvPackageMsg;

  @NonNull
  public final TextView tvPackageNumber;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final RConstraintLayout vipCardLayout;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Parameters are matched purely by position; with eleven TextViews, three ImageViews, three
   * RTextViews, three LinearLayouts and two RecyclerViews, swapping a same-typed pair still
   * compiles but moves views between fields.
   */
  protected StudyActivityQuickStudyPreOrderV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bntDetailed, RTextView btnPay, RTextView btnSwitchPackage,
      ImageView cbAgree, ChallengeGoldCountDownLayout challengeGoldCountDownLayout,
      ConstraintLayout clBottom, RadiusCardView clContent, ImageView ivDetailedArrow,
      ImageView ivPackageImage, StudyLayoutOrderDetailedBinding layoutOrderDetailed,
      LinearLayout llAgreement, LinearLayout llCash, NestedScrollView nestedScrollview,
      RecyclerView rvCourse, RecyclerView rvVipCard, View shade, ShadowLayout shadow,
      TextView tvAgreement, TextView tvCardTitle, TextView tvCoinNumber, TextView tvComma,
      TextView tvCourseTitle, TextView tvOriginalPrice, RTextView tvPackage,
      TextView tvPackageMsg, TextView tvPackageNumber, TextView tvPreferential, TextView tvPrice,
      TextView tvTargetName, RConstraintLayout vipCardLayout, WidgetTopBar widgetTopBar) {
    // _localFieldCount sizes the base class's table of observed fields; a subclass passing 1
    // leaves field 0 for the nested binding, as the plain pre-order binding does.
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnPay = btnPay;
    this.btnSwitchPackage = btnSwitchPackage;
    this.cbAgree = cbAgree;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.ivDetailedArrow = ivDetailedArrow;
    this.ivPackageImage = ivPackageImage;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.llAgreement = llAgreement;
    this.llCash = llCash;
    this.nestedScrollview = nestedScrollview;
    this.rvCourse = rvCourse;
    this.rvVipCard = rvVipCard;
    this.shade = shade;
    this.shadow = shadow;
    this.tvAgreement = tvAgreement;
    this.tvCardTitle = tvCardTitle;
    this.tvCoinNumber = tvCoinNumber;
    this.tvComma = tvComma;
    this.tvCourseTitle = tvCourseTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackage = tvPackage;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvTargetName = tvTargetName;
    this.vipCardLayout = vipCardLayout;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityQuickStudyPreOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study_pre_order_v2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyPreOrderV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyPreOrderV2Binding>inflateInternal(inflater, R.layout.study_activity_quick_study_pre_order_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityQuickStudyPreOrderV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are dropped and the caller must
    // attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study_pre_order_v2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyPreOrderV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyPreOrderV2Binding>inflateInternal(inflater, R.layout.study_activity_quick_study_pre_order_v2, null, false, component);
  }

  public static StudyActivityQuickStudyPreOrderV2Binding bind(@NonNull View view) {
    // Expects the root view of an inflated copy of the v2 layout; the cast in the overload below
    // relies on the runtime returning this class for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StudyActivityQuickStudyPreOrderV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (StudyActivityQuickStudyPreOrderV2Binding)bind(component, view, R.layout.study_activity_quick_study_pre_order_v2);
  }
}
