/*
 * Gives typed access to the views of the study_activity_prepare layout, including two included
 * layouts held as nested bindings, all as final fields. An instance comes from one of the inflate
 * overloads, which inflate R.layout.study_activity_prepare through
 * ViewDataBinding.inflateInternal. An instance can also come from bind, which attaches to a view
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The constructor
 * stores the references as given, and the concrete subclass decides which view lands in which
 * field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldTooltipView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityPrepareBinding extends ViewDataBinding {
  /**
   * Every field below is final and assigned once in the constructor, so the references never
   * change, though the views themselves stay mutable.
   */
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ConstraintLayout clBottomNormal;

  @NonNull
  public final FrameLayout fraTitleBar;

  /**
   * Typed as the ChallengeGoldTooltipView widget from lib_common, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final ChallengeGoldTooltipView goldTooltipView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIntegration;

  @NonNull
  public final ImageView ivIntegrationSelected;

  @NonNull
  public final ImageView ivSelected;

  /**
   * A nested binding rather than a view; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final StudyPayIncludeTopCourseInfoV2Binding layoutStudyCourseInfo;

  /**
   * A second nested binding, of type StudyPayIncludeMidCourseOrderInfoBinding; like
   * layoutStudyCourseInfo, it exposes its layout's views through its own fields.
   */
  @NonNull
  public final StudyPayIncludeMidCourseOrderInfoBinding layoutStudyCourseOrderInfo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final NestedScrollView nestedScrollview;

  /**
   * rclCoupon, rclGroup, rclIntegration and rclWallet all use RConstraintLayout from
   * com.ruffian.library.widget rather than a plain ConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout rclCoupon;

  @NonNull
  public final RConstraintLayout rclGroup;

  @NonNull
  public final RConstraintLayout rclIntegration;

  @NonNull
  public final RConstraintLayout rclWallet;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields around it.
   */
  @NonNull
  public final AppCompatTextView tvAllPrice;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvGoodCourse;

  @NonNull
  public final TextView tvIntegrationContent;

  @NonNull
  public final TextView tvIntegrationTip;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCoursesSum;

  @NonNull
  public final TextView tvPayGoldSum;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayNeedRechargeContent;

  @NonNull
  public final TextView tvPayRealPrice;

  @NonNull
  public final TextView tvPaySumContent;

  /**
   * tvTip is an RTextView, while the neighbouring tvTips is a plain TextView; the two names differ
   * by one letter.
   */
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
   * Each argument is stored in the field of the same name. The concrete subclass must pass its
   * mapped views in this parameter order, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected StudyActivityPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbAgree, ConstraintLayout clBottomNormal, FrameLayout fraTitleBar,
      ChallengeGoldTooltipView goldTooltipView, Guideline guideline, ImageView ivArrow,
      ImageView ivIntegration, ImageView ivIntegrationSelected, ImageView ivSelected,
      StudyPayIncludeTopCourseInfoV2Binding layoutStudyCourseInfo,
      StudyPayIncludeMidCourseOrderInfoBinding layoutStudyCourseOrderInfo,
      LinearLayout llAgreement, NestedScrollView nestedScrollview, RConstraintLayout rclCoupon,
      RConstraintLayout rclGroup, RConstraintLayout rclIntegration, RConstraintLayout rclWallet,
      TextView tvAgreement, AppCompatTextView tvAllPrice, TextView tvCoupon,
      TextView tvCouponValue, TextView tvGoodCourse, TextView tvIntegrationContent,
      TextView tvIntegrationTip, TextView tvPay, TextView tvPayCoursesSum, TextView tvPayGoldSum,
      TextView tvPayName, TextView tvPayNeedRechargeContent, TextView tvPayRealPrice,
      TextView tvPaySumContent, RTextView tvTip, TextView tvTips, TextView tvTipsContent,
      TextView tvWalletBt, TextView tvWalletSum, TextView tvWalletTip,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.clBottomNormal = clBottomNormal;
    this.fraTitleBar = fraTitleBar;
    this.goldTooltipView = goldTooltipView;
    this.guideline = guideline;
    this.ivArrow = ivArrow;
    this.ivIntegration = ivIntegration;
    this.ivIntegrationSelected = ivIntegrationSelected;
    this.ivSelected = ivSelected;
    this.layoutStudyCourseInfo = layoutStudyCourseInfo;
    this.layoutStudyCourseOrderInfo = layoutStudyCourseOrderInfo;
    this.llAgreement = llAgreement;
    this.nestedScrollview = nestedScrollview;
    this.rclCoupon = rclCoupon;
    this.rclGroup = rclGroup;
    this.rclIntegration = rclIntegration;
    this.rclWallet = rclWallet;
    this.tvAgreement = tvAgreement;
    this.tvAllPrice = tvAllPrice;
    this.tvCoupon = tvCoupon;
    this.tvCouponValue = tvCouponValue;
    this.tvGoodCourse = tvGoodCourse;
    this.tvIntegrationContent = tvIntegrationContent;
    this.tvIntegrationTip = tvIntegrationTip;
    this.tvPay = tvPay;
    this.tvPayCoursesSum = tvPayCoursesSum;
    this.tvPayGoldSum = tvPayGoldSum;
    this.tvPayName = tvPayName;
    this.tvPayNeedRechargeContent = tvPayNeedRechargeContent;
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

  @NonNull
  public static StudyActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root is used only
    // for layout parameters, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, and reached from the three-argument overload with the default component.
    return ViewDataBinding.<StudyActivityPrepareBinding>inflateInternal(inflater, R.layout.study_activity_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a parent itself.
    return ViewDataBinding.<StudyActivityPrepareBinding>inflateInternal(inflater, R.layout.study_activity_prepare, null, false, component);
  }

  public static StudyActivityPrepareBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id, so view should be the root of
    // an inflation of this layout.
    return (StudyActivityPrepareBinding)bind(component, view, R.layout.study_activity_prepare);
  }
}
