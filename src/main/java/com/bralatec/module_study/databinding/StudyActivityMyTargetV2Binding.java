/*
 * Declares the binding type for the study_activity_my_target_v2 layout: a public, final reference
 * for each view with an id, plus the binding of an included order-detail layout. The static
 * inflate and bind methods are the ways to obtain an instance. Each of them resolves the layout
 * resource and defers to ViewDataBinding, which creates the concrete subclass that fills these
 * fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.module_study.R;

public abstract class StudyActivityMyTargetV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bntDetailed;

  @NonNull
  public final RTextView btnUnlock;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final ImageView flTop;

  @NonNull
  public final ImageView ivDetailedArrow;

  @NonNull
  public final ImageView ivReturn;

  /**
   * This is a binding for an included layout, not a plain view. Its views are reached through it,
   * and the subclass keeps its pending state in step with this binding.
   */
  @NonNull
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvTarget;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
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
  public final RTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each reference is stored once and never reassigned. _localFieldCount is passed up unchanged to
   * size the base class's bookkeeping for observed fields.
   */
  protected StudyActivityMyTargetV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bntDetailed, RTextView btnUnlock, ChallengeGoldCountDownLayout challengeGoldCountDownLayout,
      ConstraintLayout clBottom, RConstraintLayout clContent, ImageView flTop, ImageView ivDetailedArrow,
      ImageView ivReturn, StudyLayoutOrderDetailedBinding layoutOrderDetailed, LinearLayout llCash,
      LinearLayout llTitle, RecyclerView rvTarget, View shade, ShadowLayout shadow, TextView tvCoinNumber,
      TextView tvComma, TextView tvOriginalPrice, TextView tvPreferential, TextView tvPrice, RTextView tvTip,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnUnlock = btnUnlock;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.flTop = flTop;
    this.ivDetailedArrow = ivDetailedArrow;
    this.ivReturn = ivReturn;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.llCash = llCash;
    this.llTitle = llTitle;
    this.rvTarget = rvTarget;
    this.shade = shade;
    this.shadow = shadow;
    this.tvCoinNumber = tvCoinNumber;
    this.tvComma = tvComma;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers need not supply one.
   */
  @NonNull
  public static StudyActivityMyTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates study_activity_my_target_v2. When attachToRoot is true, the new view is added to
    // root; when it is false, root, if given, only supplies layout parameters.
    return ViewDataBinding.<StudyActivityMyTargetV2Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityMyTargetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<StudyActivityMyTargetV2Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v2, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is used.
   */
  public static StudyActivityMyTargetV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityMyTargetV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to study_activity_my_target_v2; a view from another layout
    // does not yield this type.
    return (StudyActivityMyTargetV2Binding)bind(component, view, R.layout.study_activity_my_target_v2);
  }
}
