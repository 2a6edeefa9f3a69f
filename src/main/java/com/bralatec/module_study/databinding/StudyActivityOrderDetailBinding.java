/*
 * Holds typed references to the order detail screen's views: title bar, scrolling content, course
 * and order info sections, discount and wallet rows, agreement and service rows, and a bottom pay
 * area with a countdown and order actions. Five fields are bindings of included layouts, so their
 * inner views are reached one level down, for example through layoutPackageInfo, rather than
 * directly on this object. Instances come from the inflate overloads, which route to
 * ViewDataBinding.inflateInternal with study_activity_order_detail, or from bind on a view already
 * inflated from it. A concrete subclass passes every view to the protected constructor, which
 * assigns each to its final field.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * A plain ImageView, so it has no built-in checked state; any agree or not-agree state has to be
   * tracked by the code that uses it.
   */
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottomNormal;

  @NonNull
  public final FrameLayout fraTitleBar;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupViewsBottom;

  /**
   * A layout positioning helper that is never drawn, so it has no visible content to update.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final RConstraintLayout layoutContentContainer;

  /**
   * Included-layout bindings like this one carry their own typed fields for the views inside that
   * sub-layout.
   */
  @NonNull
  public final StudyLayoutOrderGptMemberCardBinding layoutGptMemberCard;

  @NonNull
  public final StudyLayoutOrderMemberCardBinding layoutMemberCard;

  @NonNull
  public final StudyLayoutOrderPackageInfoBinding layoutPackageInfo;

  @NonNull
  public final StudyPayIncludeTopCourseInfoV2Binding layoutStudyCourseInfo;

  @NonNull
  public final StudyPayIncludeMidCourseOrderInfoBinding layoutStudyCourseOrderInfo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llService;

  /**
   * As a RecyclerView, it shows nothing until a layout manager and adapter are set on it.
   */
  @NonNull
  public final RecyclerView moreCourseRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RConstraintLayout rclDiscount;

  @NonNull
  public final RConstraintLayout rclWallet;

  /**
   * Another Group, so visibility changes made through it apply to all of its referenced views at
   * once.
   */
  @NonNull
  public final Group studyGroup2;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RTextView tvCancelOrder;

  @NonNull
  public final RTextView tvDeleteOrder;

  @NonNull
  public final TextView tvDiscountChoose;

  @NonNull
  public final TextView tvDiscountTittle;

  @NonNull
  public final TextView tvGoodCourse;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCountDownTimer;

  @NonNull
  public final TextView tvPayCoursesSum;

  @NonNull
  public final TextView tvPayGoldSum;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayNeedRechargeContent;

  @NonNull
  public final RTextView tvPayOrder;

  @NonNull
  public final TextView tvPayRealPrice;

  @NonNull
  public final TextView tvPaySumContent;

  @NonNull
  public final RTextView tvTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvWalletBt;

  @NonNull
  public final TextView tvWalletSum;

  @NonNull
  public final TextView tvWalletTip;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Parameters are assigned by position. Many share a type, such as the numerous TextView and
   * RTextView labels and the two Group fields, so an argument out of order compiles but binds the
   * wrong widget to a field.
   */
  protected StudyActivityOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbAgree,
      ChallengeGoldCountDownLayout challengeGoldCountDownLayout, ConstraintLayout clBottom,
      ConstraintLayout clBottomNormal, FrameLayout fraTitleBar, Group groupViewsBottom,
      Guideline guideline, ImageView ivContact, RConstraintLayout layoutContentContainer,
      StudyLayoutOrderGptMemberCardBinding layoutGptMemberCard,
      StudyLayoutOrderMemberCardBinding layoutMemberCard,
      StudyLayoutOrderPackageInfoBinding layoutPackageInfo,
      StudyPayIncludeTopCourseInfoV2Binding layoutStudyCourseInfo,
      StudyPayIncludeMidCourseOrderInfoBinding layoutStudyCourseOrderInfo,
      LinearLayout llAgreement, LinearLayout llService, RecyclerView moreCourseRecyclerView,
      NestedScrollView nestedScrollview, RConstraintLayout rclDiscount, RConstraintLayout rclWallet,
      Group studyGroup2, TextView tvAgreement, RTextView tvCancelOrder, RTextView tvDeleteOrder,
      TextView tvDiscountChoose, TextView tvDiscountTittle, TextView tvGoodCourse, TextView tvPay,
      TextView tvPayCountDownTimer, TextView tvPayCoursesSum, TextView tvPayGoldSum,
      TextView tvPayName, TextView tvPayNeedRechargeContent, RTextView tvPayOrder,
      TextView tvPayRealPrice, TextView tvPaySumContent, RTextView tvTip, TextView tvTips,
      TextView tvTipsContent, TextView tvWalletBt, TextView tvWalletSum, TextView tvWalletTip,
      WidgetTopBar widgetTopBar) {
    // _localFieldCount is the number of observable slots the subclass will track; it is forwarded
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clBottomNormal = clBottomNormal;
    this.fraTitleBar = fraTitleBar;
    this.groupViewsBottom = groupViewsBottom;
    this.guideline = guideline;
    this.ivContact = ivContact;
    this.layoutContentContainer = layoutContentContainer;
    // The included bindings are kept as separate objects whose root views sit inside this
    // binding's hierarchy.
    this.layoutGptMemberCard = layoutGptMemberCard;
    this.layoutMemberCard = layoutMemberCard;
    this.layoutPackageInfo = layoutPackageInfo;
    this.layoutStudyCourseInfo = layoutStudyCourseInfo;
    this.layoutStudyCourseOrderInfo = layoutStudyCourseOrderInfo;
    this.llAgreement = llAgreement;
    this.llService = llService;
    this.moreCourseRecyclerView = moreCourseRecyclerView;
    this.nestedScrollview = nestedScrollview;
    this.rclDiscount = rclDiscount;
    this.rclWallet = rclWallet;
    this.studyGroup2 = studyGroup2;
    this.tvAgreement = tvAgreement;
    this.tvCancelOrder = tvCancelOrder;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvDiscountChoose = tvDiscountChoose;
    this.tvDiscountTittle = tvDiscountTittle;
    this.tvGoodCourse = tvGoodCourse;
    this.tvPay = tvPay;
    this.tvPayCountDownTimer = tvPayCountDownTimer;
    this.tvPayCoursesSum = tvPayCoursesSum;
    this.tvPayGoldSum = tvPayGoldSum;
    this.tvPayName = tvPayName;
    this.tvPayNeedRechargeContent = tvPayNeedRechargeContent;
    this.tvPayOrder = tvPayOrder;
    this.tvPayRealPrice = tvPayRealPrice;
    this.tvPaySumContent = tvPaySumContent;
    this.tvTip = tvTip;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
    this.tvWalletBt = tvWalletBt;
    this.tvWalletSum = tvWalletSum;
    this.tvWalletTip = tvWalletTip;
    this.widgetTopBar = widgetTopBar;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only given its layout
   * params.
   */
  @NonNull
  public static StudyActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component replaces DataBindingUtil's default component for this binding and the
   * bindings it creates.
   */
  @Deprecated
  @NonNull
  public static StudyActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityOrderDetailBinding>inflateInternal(inflater, R.layout.study_activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout params until the caller
   * attaches it.
   */
  @NonNull
  public static StudyActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixed to a null parent and attachToRoot false, unlike the four-argument overload.
   */
  @Deprecated
  @NonNull
  public static StudyActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityOrderDetailBinding>inflateInternal(inflater, R.layout.study_activity_order_detail, null, false, component);
  }

  /**
   * Expects the root view of a hierarchy inflated from study_activity_order_detail, not a child of
   * it.
   */
  public static StudyActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here maps to this binding type.
    return (StudyActivityOrderDetailBinding)bind(component, view, R.layout.study_activity_order_detail);
  }
}
