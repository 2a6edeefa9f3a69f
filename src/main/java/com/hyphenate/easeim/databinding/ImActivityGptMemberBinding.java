/*
 * Holds typed, non-null references to the views of the im_activity_gpt_member layout, so callers
 * reach them through fields instead of looking them up by id. Instances come only from the static
 * inflate and bind factories, which pass the layout resource id to ViewDataBinding. The concrete
 * subclass then resolves every view once and hands it to the protected constructor, which copies
 * the references. One field, layoutOrderDetailed, is itself a binding for an included layout
 * rather than a view, so that layout's views are reached through it. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.hyphenate.easeim.databinding;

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

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.CountDownTextView;
import com.bralatec.lib_common.widget.FlipView;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class ImActivityGptMemberBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final RLinearLayout bntDetailed;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FlipView flipView;

  @NonNull
  public final ImageView ivDetailedArrow;

  @NonNull
  public final ImageView ivEquity1;

  @NonNull
  public final ImageView ivEquity2;

  @NonNull
  public final ImageView ivEquity3;

  /**
   * This is a binding, not a View. Reach the included layout's views through its own fields. The
   * Impl subclass forwards invalidation, pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final ImLayoutGptOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final RLinearLayout llFlipView;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final View shade;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final CountDownTextView tvCouponTime;

  @NonNull
  public final TextView tvEquity1;

  @NonNull
  public final TextView tvEquity2;

  @NonNull
  public final TextView tvEquity3;

  @NonNull
  public final TextView tvEquityTitle;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Arguments arrive in the same order as the fields are declared. The subclass's casts from its
   * bindings array must list views in that order, or a view lands in the wrong field, or the cast
   * fails where the types differ.
   */
  protected ImActivityGptMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, RLinearLayout bntDetailed, RTextView btnPay, ImageView cbAgree,
      ConstraintLayout clBottom, FlipView flipView, ImageView ivDetailedArrow, ImageView ivEquity1,
      ImageView ivEquity2, ImageView ivEquity3, ImLayoutGptOrderDetailedBinding layoutOrderDetailed,
      LinearLayout llAgreement, LinearLayout llCash, RLinearLayout llContent, LinearLayout llCoupon,
      RLinearLayout llFlipView, NestedScrollView nestedScrollview, RecyclerView rvPackage,
      View shade, TextView tvAgreement, TextView tvCoinNumber, CountDownTextView tvCouponTime,
      TextView tvEquity1, TextView tvEquity2, TextView tvEquity3, TextView tvEquityTitle,
      TextView tvPackageTitle, TextView tvPreferential, TextView tvPrice,
      WidgetTopBar widgetTopBar) {
    // _localFieldCount sets how many observable slots ViewDataBinding reserves; the Impl subclass
    // passes 1, used for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.bntDetailed = bntDetailed;
    this.btnPay = btnPay;
    this.cbAgree = cbAgree;
    this.clBottom = clBottom;
    this.flipView = flipView;
    this.ivDetailedArrow = ivDetailedArrow;
    this.ivEquity1 = ivEquity1;
    this.ivEquity2 = ivEquity2;
    this.ivEquity3 = ivEquity3;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.llAgreement = llAgreement;
    this.llCash = llCash;
    this.llContent = llContent;
    this.llCoupon = llCoupon;
    this.llFlipView = llFlipView;
    this.nestedScrollview = nestedScrollview;
    this.rvPackage = rvPackage;
    this.shade = shade;
    this.tvAgreement = tvAgreement;
    this.tvCoinNumber = tvCoinNumber;
    this.tvCouponTime = tvCouponTime;
    this.tvEquity1 = tvEquity1;
    this.tvEquity2 = tvEquity2;
    this.tvEquity3 = tvEquity3;
    this.tvEquityTitle = tvEquityTitle;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.widgetTopBar = widgetTopBar;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ImActivityGptMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImActivityGptMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.im_activity_gpt_member and binds the resulting view,
    // returning the binding cast to this type.
    return ViewDataBinding.<ImActivityGptMemberBinding>inflateInternal(inflater, R.layout.im_activity_gpt_member, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ImActivityGptMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImActivityGptMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImActivityGptMemberBinding>inflateInternal(inflater, R.layout.im_activity_gpt_member, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ImActivityGptMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImActivityGptMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id tells the binder to build the member-screen binding for view.
    return (ImActivityGptMemberBinding)bind(component, view, R.layout.im_activity_gpt_member);
  }
}
