/*
 * Declares typed handles for the order preparation screen: one public final field per view with an
 * id, plus the binding of its included order-detail layout. Static entry points create a binding
 * either by inflating that layout or by attaching to a view already inflated from it. The subclass
 * constructor fills every field exactly once, and the inflate and bind methods return whatever
 * concrete binding the data binding runtime picks for the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityOrderPrepareBinding extends ViewDataBinding {
  public final LinearLayout bntDetailed;

  public final RTextView btnPay;

  public final ImageView cbAgree;

  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  public final ConstraintLayout clBottom;

  public final RadiusCardView clContent;

  public final ImageView ivDetailedArrow;

  /**
   * Holds a nested binding rather than a view. Its own views are reached through this object, and
   * the implementation registers it as contained.
   */
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  public final LinearLayout llAgreement;

  public final LinearLayout llCash;

  public final RecyclerView rvCourse;

  public final View shade;

  public final ShadowLayout shadow;

  public final TextView tvAgreement;

  public final TextView tvCoinNumber;

  public final TextView tvComma;

  public final TextView tvOriginalPrice;

  public final TextView tvPreferential;

  public final TextView tvPrice;

  public final WidgetTopBar widgetTopBar;

  /**
   * _localFieldCount tells the superclass how many observed fields to track; the implementation
   * passes one, for the included binding. Every other argument is stored unchanged.
   */
  protected StudyActivityOrderPrepareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bntDetailed, RTextView btnPay, ImageView cbAgree,
      ChallengeGoldCountDownLayout challengeGoldCountDownLayout, ConstraintLayout clBottom,
      RadiusCardView clContent, ImageView ivDetailedArrow,
      StudyLayoutOrderDetailedBinding layoutOrderDetailed, LinearLayout llAgreement,
      LinearLayout llCash, RecyclerView rvCourse, View shade, ShadowLayout shadow,
      TextView tvAgreement, TextView tvCoinNumber, TextView tvComma, TextView tvOriginalPrice,
      TextView tvPreferential, TextView tvPrice, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnPay = btnPay;
    this.cbAgree = cbAgree;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.ivDetailedArrow = ivDetailedArrow;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.llAgreement = llAgreement;
    this.llCash = llCash;
    this.rvCourse = rvCourse;
    this.shade = shade;
    this.shadow = shadow;
    this.tvAgreement = tvAgreement;
    this.tvCoinNumber = tvCoinNumber;
    this.tvComma = tvComma;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityOrderPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component configured through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityOrderPrepareBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<StudyActivityOrderPrepareBinding>inflateInternal(inflater, R.layout.study_activity_order_prepare, null, false, component);
  }

  @NonNull
  public static StudyActivityOrderPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityOrderPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through to inflation, so the layout can take the parent's
    // layout params and, optionally, be added to it.
    return ViewDataBinding.<StudyActivityOrderPrepareBinding>inflateInternal(inflater, R.layout.study_activity_order_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityOrderPrepareBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating again, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityOrderPrepareBinding bind(@NonNull View view, Object component) {
    // The layout id is passed so the runtime can match it against the view's tag before the result
    // is cast.
    return (StudyActivityOrderPrepareBinding)bind(component, view, R.layout.study_activity_order_prepare);
  }
}
