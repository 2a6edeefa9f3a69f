/*
 * Declares the typed holder for the quick-study pre-order layout: final fields for each view with
 * an id, one nested binding for an included sub-layout, and static factories that inflate the
 * layout or bind to an existing copy. The inflate overloads pass the pre-order layout resource to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to the base bind lookup, so the
 * runtime picks the concrete subclass that fills the fields. Each field is assigned once, in
 * constructor order, and never reassigned.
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

public abstract class StudyActivityQuickStudyPreOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bntDetailed;

  @NonNull
  public final RTextView btnPay;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RadiusCardView clContent;

  @NonNull
  public final ImageView ivDetailedArrow;

  /**
   * Not a view but the binding of the included order-detail layout; its views are reached through
   * its own fields, and its pending work runs inside this binding's rebind.
   */
  @NonNull
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shade;

  @NonNull
  public final ShadowLayout shadow;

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
  public final WidgetTopBar widgetTopBar;

  /**
   * Arguments reach fields purely by position; with five TextView and two LinearLayout parameters,
   * a reordered call still compiles but puts views in the wrong fields.
   */
  protected StudyActivityQuickStudyPreOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bntDetailed, RTextView btnPay,
      ChallengeGoldCountDownLayout challengeGoldCountDownLayout, ConstraintLayout clBottom,
      RadiusCardView clContent, ImageView ivDetailedArrow, StudyLayoutOrderDetailedBinding layoutOrderDetailed,
      LinearLayout llCash, RecyclerView rvCourse, View shade, ShadowLayout shadow, TextView tvCoinNumber,
      TextView tvComma, TextView tvOriginalPrice, TextView tvPreferential, TextView tvPrice,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnPay = btnPay;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.ivDetailedArrow = ivDetailedArrow;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.llCash = llCash;
    this.rvCourse = rvCourse;
    this.shade = shade;
    this.shadow = shadow;
    this.tvCoinNumber = tvCoinNumber;
    this.tvComma = tvComma;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityQuickStudyPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study_pre_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyPreOrderBinding>inflateInternal(inflater, R.layout.study_activity_quick_study_pre_order, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityQuickStudyPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout params are ignored and the caller
    // must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study_pre_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyPreOrderBinding>inflateInternal(inflater, R.layout.study_activity_quick_study_pre_order, null, false, component);
  }

  /**
   * Expects the root view of an inflated copy of the pre-order layout; the cast below relies on
   * the runtime returning this class for that layout.
   */
  public static StudyActivityQuickStudyPreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StudyActivityQuickStudyPreOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StudyActivityQuickStudyPreOrderBinding)bind(component, view, R.layout.study_activity_quick_study_pre_order);
  }
}
