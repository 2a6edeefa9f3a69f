/*
 * Holds one final, non-null reference to each id-bearing view of the
 * study_layout_study_me_header_v2 layout, so callers reach views through fields rather than by
 * looking them up. Every field is set once in the protected constructor, which
 * StudyLayoutStudyMeHeaderV2BindingImpl calls after resolving the views. Instances come from the
 * static inflate overloads, which build a new view tree from the layout, or from bind, which wraps
 * a tree that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

/**
 * Abstract because the id-to-view lookup and the ViewDataBinding callbacks live in the subclass;
 * this type only declares the view fields and the static factories.
 */
public abstract class StudyLayoutStudyMeHeaderV2Binding extends ViewDataBinding {
  /**
   * Each field below points at a view inside the inflated tree, so any holder of the binding keeps
   * the whole view tree reachable for as long as it keeps the binding.
   */
  @NonNull
  public final ConstraintLayout clCommentTitle;

  @NonNull
  public final RConstraintLayout clCoupon;

  @NonNull
  public final RConstraintLayout clDailyTask;

  @NonNull
  public final ConstraintLayout clMemberCard;

  @NonNull
  public final RConstraintLayout clStudyRoom;

  @NonNull
  public final RConstraintLayout clStudying;

  @NonNull
  public final RConstraintLayout clWish;

  @NonNull
  public final RConstraintLayout clWordStudy;

  /**
   * The three Guideline fields are ConstraintLayout anchor views that other children position
   * against; moving one at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnglishLevel;

  @NonNull
  public final Guideline guidelineTarget;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivCommentTitle;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ImageView ivCouponTitle;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final ImageView ivDailyTaskArrow;

  @NonNull
  public final ImageView ivDailyTaskIcon;

  @NonNull
  public final ImageView ivDailyTaskTitle;

  /**
   * Typed as RImageView, not ImageView, so the extra methods of that widget class can be called
   * without a cast; the same holds for the RConstraintLayout and RTextView fields.
   */
  @NonNull
  public final RImageView ivEnglishLevelImage;

  @NonNull
  public final ImageView ivMemberCardArrow;

  @NonNull
  public final ImageView ivMemberCardBg;

  @NonNull
  public final ImageView ivMemberCardIcon;

  @NonNull
  public final ImageView ivStudyRoomArrow;

  @NonNull
  public final ImageView ivStudyRoomIcon;

  @NonNull
  public final ImageView ivStudyRoomTitle;

  @NonNull
  public final ImageView ivStudyingArrow;

  @NonNull
  public final ImageView ivStudyingTitle;

  @NonNull
  public final RImageView ivTargetImage;

  @NonNull
  public final ImageView ivWishArrow;

  @NonNull
  public final ImageView ivWishIcon;

  @NonNull
  public final ImageView ivWishTitle;

  @NonNull
  public final ImageView ivWordStudyArrow;

  @NonNull
  public final ImageView ivWordStudyTitle;

  @NonNull
  public final ImageView ivWords;

  @NonNull
  public final RConstraintLayout layoutEnglishLevel;

  @NonNull
  public final RConstraintLayout layoutTarget;

  @NonNull
  public final ProgressBar studyProgress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDailyTaskNumber;

  @NonNull
  public final TextView tvEnglishLevel;

  @NonNull
  public final RTextView tvEnglishLevelAction;

  @NonNull
  public final TextView tvEnglishLevelTitle;

  /**
   * Typed AppCompatTextView, unlike the other text fields, which are plain TextView; code that
   * sets it must use the type declared here.
   */
  @NonNull
  public final AppCompatTextView tvMemberCar;

  @NonNull
  public final TextView tvMemberRight;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyProgressTitle;

  @NonNull
  public final TextView tvStudyRoomNumber;

  @NonNull
  public final RTextView tvTargetAction;

  @NonNull
  public final TextView tvTargetNumber;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView tvWishNumber;

  @NonNull
  public final TextView tvWordProgress;

  @NonNull
  public final TextView tvWordStudyCount;

  @NonNull
  public final ProgressBar wordProgress;

  /**
   * The parameters are positional and many share a type, so their order must match the subclass's
   * super call argument for argument. Swapping two ImageView arguments would still compile but
   * would point fields at the wrong views. _localFieldCount tells ViewDataBinding how many
   * observable fields to track; the subclass passes 0.
   */
  protected StudyLayoutStudyMeHeaderV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCommentTitle, RConstraintLayout clCoupon,
      RConstraintLayout clDailyTask, ConstraintLayout clMemberCard, RConstraintLayout clStudyRoom,
      RConstraintLayout clStudying, RConstraintLayout clWish, RConstraintLayout clWordStudy,
      Guideline guideline, Guideline guidelineEnglishLevel, Guideline guidelineTarget,
      ImageView ivCommentIcon, ImageView ivCommentTitle, ImageView ivCouponArrow,
      ImageView ivCouponIcon, ImageView ivCouponTitle, ImageView ivCourse,
      ImageView ivDailyTaskArrow, ImageView ivDailyTaskIcon, ImageView ivDailyTaskTitle,
      RImageView ivEnglishLevelImage, ImageView ivMemberCardArrow, ImageView ivMemberCardBg,
      ImageView ivMemberCardIcon, ImageView ivStudyRoomArrow, ImageView ivStudyRoomIcon,
      ImageView ivStudyRoomTitle, ImageView ivStudyingArrow, ImageView ivStudyingTitle,
      RImageView ivTargetImage, ImageView ivWishArrow, ImageView ivWishIcon, ImageView ivWishTitle,
      ImageView ivWordStudyArrow, ImageView ivWordStudyTitle, ImageView ivWords,
      RConstraintLayout layoutEnglishLevel, RConstraintLayout layoutTarget,
      ProgressBar studyProgress, TextView tvBookName, TextView tvCouponNumber,
      TextView tvCourseName, TextView tvDailyTaskNumber, TextView tvEnglishLevel,
      RTextView tvEnglishLevelAction, TextView tvEnglishLevelTitle, AppCompatTextView tvMemberCar,
      TextView tvMemberRight, TextView tvSlogan, TextView tvStudyProgress,
      TextView tvStudyProgressTitle, TextView tvStudyRoomNumber, RTextView tvTargetAction,
      TextView tvTargetNumber, TextView tvTargetTitle, TextView tvWishNumber,
      TextView tvWordProgress, TextView tvWordStudyCount, ProgressBar wordProgress) {
    // The superclass keeps the component and root before any view field is assigned; Java requires
    // this call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentTitle = clCommentTitle;
    this.clCoupon = clCoupon;
    this.clDailyTask = clDailyTask;
    this.clMemberCard = clMemberCard;
    this.clStudyRoom = clStudyRoom;
    this.clStudying = clStudying;
    this.clWish = clWish;
    this.clWordStudy = clWordStudy;
    this.guideline = guideline;
    this.guidelineEnglishLevel = guidelineEnglishLevel;
    this.guidelineTarget = guidelineTarget;
    this.ivCommentIcon = ivCommentIcon;
    this.ivCommentTitle = ivCommentTitle;
    this.ivCouponArrow = ivCouponArrow;
    this.ivCouponIcon = ivCouponIcon;
    this.ivCouponTitle = ivCouponTitle;
    this.ivCourse = ivCourse;
    this.ivDailyTaskArrow = ivDailyTaskArrow;
    this.ivDailyTaskIcon = ivDailyTaskIcon;
    this.ivDailyTaskTitle = ivDailyTaskTitle;
    this.ivEnglishLevelImage = ivEnglishLevelImage;
    this.ivMemberCardArrow = ivMemberCardArrow;
    this.ivMemberCardBg = ivMemberCardBg;
    this.ivMemberCardIcon = ivMemberCardIcon;
    this.ivStudyRoomArrow = ivStudyRoomArrow;
    this.ivStudyRoomIcon = ivStudyRoomIcon;
    this.ivStudyRoomTitle = ivStudyRoomTitle;
    this.ivStudyingArrow = ivStudyingArrow;
    this.ivStudyingTitle = ivStudyingTitle;
    this.ivTargetImage = ivTargetImage;
    this.ivWishArrow = ivWishArrow;
    this.ivWishIcon = ivWishIcon;
    this.ivWishTitle = ivWishTitle;
    this.ivWordStudyArrow = ivWordStudyArrow;
    this.ivWordStudyTitle = ivWordStudyTitle;
    this.ivWords = ivWords;
    this.layoutEnglishLevel = layoutEnglishLevel;
    this.layoutTarget = layoutTarget;
    this.studyProgress = studyProgress;
    this.tvBookName = tvBookName;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCourseName = tvCourseName;
    this.tvDailyTaskNumber = tvDailyTaskNumber;
    this.tvEnglishLevel = tvEnglishLevel;
    this.tvEnglishLevelAction = tvEnglishLevelAction;
    this.tvEnglishLevelTitle = tvEnglishLevelTitle;
    this.tvMemberCar = tvMemberCar;
    this.tvMemberRight = tvMemberRight;
    this.tvSlogan = tvSlogan;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyProgressTitle = tvStudyProgressTitle;
    this.tvStudyRoomNumber = tvStudyRoomNumber;
    this.tvTargetAction = tvTargetAction;
    this.tvTargetNumber = tvTargetNumber;
    this.tvTargetTitle = tvTargetTitle;
    this.tvWishNumber = tvWishNumber;
    this.tvWordProgress = tvWordProgress;
    this.tvWordStudyCount = tvWordStudyCount;
    this.wordProgress = wordProgress;
  }

  /**
   * root supplies the layout parameters for the inflated tree; when attachToRoot is true the tree
   * is also added to root as a child.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource id to inflateInternal, which inflates it and maps the result to a
   * binding instance typed by the explicit type argument.
   */
  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutStudyMeHeaderV2Binding>inflateInternal(inflater, R.layout.study_layout_study_me_header_v2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree gets no parent layout parameters and stays detached
   * until the caller adds binding.getRoot() somewhere.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<StudyLayoutStudyMeHeaderV2Binding>inflateInternal(inflater, R.layout.study_layout_study_me_header_v2, null, false, component);
  }

  /**
   * For a view that was already inflated from study_layout_study_me_header_v2, for example by a
   * LayoutInflater call elsewhere; it creates a binding over that existing tree without inflating
   * again.
   */
  public static StudyLayoutStudyMeHeaderV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutStudyMeHeaderV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, so the cast is needed; the layout
    // id selects which binding class is built for the view.
    return (StudyLayoutStudyMeHeaderV2Binding)bind(component, view, R.layout.study_layout_study_me_header_v2);
  }
}
