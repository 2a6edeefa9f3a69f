/*
 * Declares the binding type for the study_activity_my_target_v3 layout. For each view with an id
 * there is a public, final, non-null reference, plus the binding of an included order-detail
 * layout. The references come into being only through the constructor, which a subclass calls
 * once. Callers obtain an instance from the static inflate overloads, which inflate the layout, or
 * from bind, which wraps a view that was already inflated. Each of these resolves
 * R.layout.study_activity_my_target_v3 and defers to ViewDataBinding.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout;
import com.bralatec.module_study.R;

public abstract class StudyActivityMyTargetV3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bntDetailed;

  @NonNull
  public final TextView btnStage1;

  @NonNull
  public final TextView btnStage2;

  @NonNull
  public final TextView btnStage3;

  @NonNull
  public final TextView btnUnlock;

  /**
   * Typed as an ImageView, not a CheckBox, so any checked state has to be tracked and drawn by the
   * caller.
   */
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ChallengeGoldCountDownLayout challengeGoldCountDownLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStageBtn;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references in the layout.
   */
  @NonNull
  public final Group gainGroup;

  @NonNull
  public final TextView hBaseline1;

  @NonNull
  public final TextView hBaseline2;

  @NonNull
  public final ImageView ivDetailedArrow;

  @NonNull
  public final ImageView ivPlanImage;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivStageGainIcon;

  @NonNull
  public final ImageView ivStageGainImage;

  @NonNull
  public final ImageView ivStageGainTitle;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ImageView ivTargetBg;

  @NonNull
  public final ImageView ivTop;

  /**
   * This is a binding for an included layout rather than a view; its own views are reached through
   * it.
   */
  @NonNull
  public final StudyLayoutOrderDetailedBinding layoutOrderDetailed;

  @NonNull
  public final LinearLayout layoutTermsContainer;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCourseEmpty;

  @NonNull
  public final RLinearLayout llStage;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The scrollable area; views placed inside it scroll together with it.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvStage;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View shade;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView vBaseline1;

  @NonNull
  public final TextView vBaseline2;

  /**
   * The parameters follow alphabetical field order, and a subclass must pass the views in exactly
   * this order, because several neighbours share a type (for example the TextViews btnStage1 to
   * btnStage3) and would compile even if swapped.
   */
  protected StudyActivityMyTargetV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bntDetailed, TextView btnStage1, TextView btnStage2, TextView btnStage3,
      TextView btnUnlock, ImageView cbAgree, ChallengeGoldCountDownLayout challengeGoldCountDownLayout,
      ConstraintLayout clBottom, RConstraintLayout clContent, ConstraintLayout clStageBtn, Group gainGroup,
      TextView hBaseline1, TextView hBaseline2, ImageView ivDetailedArrow, ImageView ivPlanImage,
      ImageView ivReturn, ImageView ivStageGainIcon, ImageView ivStageGainImage,
      ImageView ivStageGainTitle, ImageView ivTarget, ImageView ivTargetBg, ImageView ivTop,
      StudyLayoutOrderDetailedBinding layoutOrderDetailed, LinearLayout layoutTermsContainer,
      LinearLayout llCash, LinearLayout llCourseEmpty, RLinearLayout llStage, LinearLayout llTarget,
      LinearLayout llTitle, NestedScrollView nsvContent, RecyclerView rvStage, View shade,
      ShadowLayout shadow, TextView tvAgreement, TextView tvCoinNumber, TextView tvOriginalPrice,
      TextView tvPreferential, TextView tvPrice, TextView tvTargetName, AppCompatTextView tvTitle,
      TextView vBaseline1, TextView vBaseline2) {
    // _localFieldCount is passed up unchanged to size the base class's bookkeeping for observed
    // fields. Each view reference is then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bntDetailed = bntDetailed;
    this.btnStage1 = btnStage1;
    this.btnStage2 = btnStage2;
    this.btnStage3 = btnStage3;
    this.btnUnlock = btnUnlock;
    this.cbAgree = cbAgree;
    this.challengeGoldCountDownLayout = challengeGoldCountDownLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clStageBtn = clStageBtn;
    this.gainGroup = gainGroup;
    this.hBaseline1 = hBaseline1;
    this.hBaseline2 = hBaseline2;
    this.ivDetailedArrow = ivDetailedArrow;
    this.ivPlanImage = ivPlanImage;
    this.ivReturn = ivReturn;
    this.ivStageGainIcon = ivStageGainIcon;
    this.ivStageGainImage = ivStageGainImage;
    this.ivStageGainTitle = ivStageGainTitle;
    this.ivTarget = ivTarget;
    this.ivTargetBg = ivTargetBg;
    this.ivTop = ivTop;
    this.layoutOrderDetailed = layoutOrderDetailed;
    this.layoutTermsContainer = layoutTermsContainer;
    this.llCash = llCash;
    this.llCourseEmpty = llCourseEmpty;
    this.llStage = llStage;
    this.llTarget = llTarget;
    this.llTitle = llTitle;
    this.nsvContent = nsvContent;
    this.rvStage = rvStage;
    this.shade = shade;
    this.shadow = shadow;
    this.tvAgreement = tvAgreement;
    this.tvCoinNumber = tvCoinNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvTargetName = tvTargetName;
    this.tvTitle = tvTitle;
    this.vBaseline1 = vBaseline1;
    this.vBaseline2 = vBaseline2;
  }

  /**
   * Uses the default component from DataBindingUtil, so callers need not supply one.
   */
  @NonNull
  public static StudyActivityMyTargetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates study_activity_my_target_v3. When attachToRoot is true, the new view is added to
    // root; when it is false, root, if given, only supplies layout parameters. This overload is
    // marked deprecated.
    return ViewDataBinding.<StudyActivityMyTargetV3Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v3, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityMyTargetV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityMyTargetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent and no
    // parent layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<StudyActivityMyTargetV3Binding>inflateInternal(inflater, R.layout.study_activity_my_target_v3, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; the default component is used.
   */
  public static StudyActivityMyTargetV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityMyTargetV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to study_activity_my_target_v3; a view from another layout
    // does not yield this type. This overload is marked deprecated.
    return (StudyActivityMyTargetV3Binding)bind(component, view, R.layout.study_activity_my_target_v3);
  }
}
