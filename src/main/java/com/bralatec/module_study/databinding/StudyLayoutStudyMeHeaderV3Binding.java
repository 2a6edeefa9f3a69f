/*
 * Holds typed, non-null references to every view with an id in the study_layout_study_me_header_v3
 * layout, so callers can reach them without looking them up. A concrete subclass finds the views
 * and passes them to the protected constructor, which stores each one in a final field. Callers
 * get an instance from inflate, which builds the views from the layout resource, or from bind,
 * which wraps a view that is already inflated. Both paths go through ViewDataBinding's static
 * helpers with the same layout id, so this class and that resource must change together. Each
 * overload without a component argument fills in DataBindingUtil's default component and calls the
 * deprecated overload that takes one.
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
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.bralatec.lib_common.widget.CountDownTextView;
import com.bralatec.module_study.R;

public abstract class StudyLayoutStudyMeHeaderV3Binding extends ViewDataBinding {
  /**
   * Each field's type must match the view class declared in the layout, because the subclass casts
   * the located view to the matching constructor parameter type. Here that is a plain
   * ConstraintLayout, while most of the other cl containers are RConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clCommentTitle;

  @NonNull
  public final RConstraintLayout clCoupon;

  @NonNull
  public final RConstraintLayout clCourseTab;

  @NonNull
  public final RConstraintLayout clDailyTask;

  @NonNull
  public final ConstraintLayout clMemberCard;

  @NonNull
  public final RConstraintLayout clPointsTab;

  @NonNull
  public final RConstraintLayout clStudyRoom;

  @NonNull
  public final RConstraintLayout clStudying;

  @NonNull
  public final RConstraintLayout clTabContainer;

  @NonNull
  public final RConstraintLayout clWish;

  @NonNull
  public final RConstraintLayout clWordStudy;

  @NonNull
  public final RConstraintLayout clWordTab;

  @NonNull
  public final RFrameLayout flCountDown;

  /**
   * The three Guideline fields are positioning anchors inside constraint layouts and draw nothing;
   * they are exposed like any other view that has an id.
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

  @NonNull
  public final RImageView ivEnglishLevelImage;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivMemberCardBg;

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

  /**
   * Typed as CountDownTextView rather than TextView, so callers can use that widget's own methods
   * without casting.
   */
  @NonNull
  public final CountDownTextView tvCourseCountDown;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTabTitle;

  @NonNull
  public final TextView tvDailyTaskNumber;

  @NonNull
  public final TextView tvDailyTaskTabTitle;

  @NonNull
  public final TextView tvEnglishLevel;

  @NonNull
  public final RTextView tvEnglishLevelAction;

  @NonNull
  public final TextView tvEnglishLevelTitle;

  @NonNull
  public final TextView tvMemberCarName;

  /**
   * Declared as AppCompatTextView, unlike the neighbouring TextView fields; if the layout changes
   * this view's class, this type and the subclass cast must change with it.
   */
  @NonNull
  public final AppCompatTextView tvMemberCarSummary;

  @NonNull
  public final RTextView tvMemberRight;

  @NonNull
  public final TextView tvSignInStatus;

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
  public final TextView tvWordTabTitle;

  @NonNull
  public final TextView tvWordsNum;

  @NonNull
  public final RView vRedDot;

  @NonNull
  public final ProgressBar wordProgress;

  /**
   * Parameters come in the same order as the fields. Several run of the same type, for example the
   * many ImageView arguments, so a swapped pair would still compile but would put the wrong view
   * in a field. _localFieldCount goes straight to ViewDataBinding as the number of observable
   * fields it should track.
   */
  protected StudyLayoutStudyMeHeaderV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCommentTitle, RConstraintLayout clCoupon,
      RConstraintLayout clCourseTab, RConstraintLayout clDailyTask, ConstraintLayout clMemberCard,
      RConstraintLayout clPointsTab, RConstraintLayout clStudyRoom, RConstraintLayout clStudying,
      RConstraintLayout clTabContainer, RConstraintLayout clWish, RConstraintLayout clWordStudy,
      RConstraintLayout clWordTab, RFrameLayout flCountDown, Guideline guideline,
      Guideline guidelineEnglishLevel, Guideline guidelineTarget, ImageView ivCommentIcon,
      ImageView ivCommentTitle, ImageView ivCouponArrow, ImageView ivCouponIcon,
      ImageView ivCouponTitle, ImageView ivCourse, ImageView ivDailyTaskArrow,
      ImageView ivDailyTaskIcon, ImageView ivDailyTaskTitle, RImageView ivEnglishLevelImage,
      ImageView ivMember, ImageView ivMemberCardBg, ImageView ivStudyRoomArrow,
      ImageView ivStudyRoomIcon, ImageView ivStudyRoomTitle, ImageView ivStudyingArrow,
      ImageView ivStudyingTitle, RImageView ivTargetImage, ImageView ivWishArrow,
      ImageView ivWishIcon, ImageView ivWishTitle, ImageView ivWordStudyArrow,
      ImageView ivWordStudyTitle, ImageView ivWords, RConstraintLayout layoutEnglishLevel,
      RConstraintLayout layoutTarget, ProgressBar studyProgress, TextView tvBookName,
      TextView tvCouponNumber, CountDownTextView tvCourseCountDown, TextView tvCourseName,
      TextView tvCourseNumber, TextView tvCourseTabTitle, TextView tvDailyTaskNumber,
      TextView tvDailyTaskTabTitle, TextView tvEnglishLevel, RTextView tvEnglishLevelAction,
      TextView tvEnglishLevelTitle, TextView tvMemberCarName, AppCompatTextView tvMemberCarSummary,
      RTextView tvMemberRight, TextView tvSignInStatus, TextView tvStudyProgress,
      TextView tvStudyProgressTitle, TextView tvStudyRoomNumber, RTextView tvTargetAction,
      TextView tvTargetNumber, TextView tvTargetTitle, TextView tvWishNumber, TextView tvWordProgress,
      TextView tvWordStudyCount, TextView tvWordTabTitle, TextView tvWordsNum, RView vRedDot,
      ProgressBar wordProgress) {
    // The base constructor must run first, before any field is assigned, because it records the
    // component, the root view and the tracked field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentTitle = clCommentTitle;
    this.clCoupon = clCoupon;
    this.clCourseTab = clCourseTab;
    this.clDailyTask = clDailyTask;
    this.clMemberCard = clMemberCard;
    this.clPointsTab = clPointsTab;
    this.clStudyRoom = clStudyRoom;
    this.clStudying = clStudying;
    this.clTabContainer = clTabContainer;
    this.clWish = clWish;
    this.clWordStudy = clWordStudy;
    this.clWordTab = clWordTab;
    this.flCountDown = flCountDown;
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
    this.ivMember = ivMember;
    this.ivMemberCardBg = ivMemberCardBg;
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
    this.tvCourseCountDown = tvCourseCountDown;
    this.tvCourseName = tvCourseName;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTabTitle = tvCourseTabTitle;
    this.tvDailyTaskNumber = tvDailyTaskNumber;
    this.tvDailyTaskTabTitle = tvDailyTaskTabTitle;
    this.tvEnglishLevel = tvEnglishLevel;
    this.tvEnglishLevelAction = tvEnglishLevelAction;
    this.tvEnglishLevelTitle = tvEnglishLevelTitle;
    this.tvMemberCarName = tvMemberCarName;
    this.tvMemberCarSummary = tvMemberCarSummary;
    this.tvMemberRight = tvMemberRight;
    this.tvSignInStatus = tvSignInStatus;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyProgressTitle = tvStudyProgressTitle;
    this.tvStudyRoomNumber = tvStudyRoomNumber;
    this.tvTargetAction = tvTargetAction;
    this.tvTargetNumber = tvTargetNumber;
    this.tvTargetTitle = tvTargetTitle;
    this.tvWishNumber = tvWishNumber;
    this.tvWordProgress = tvWordProgress;
    this.tvWordStudyCount = tvWordStudyCount;
    this.tvWordTabTitle = tvWordTabTitle;
    this.tvWordsNum = tvWordsNum;
    this.vRedDot = vRedDot;
    this.wordProgress = wordProgress;
  }

  /**
   * root supplies the layout parameters for the new views. If attachToRoot is true, the views are
   * also added to root. With a null root and false, the hierarchy is returned detached and without
   * parent layout parameters.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as given and may be null. The layout id tells inflateInternal
   * which resource to inflate and which binding to create for it.
   */
  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutStudyMeHeaderV3Binding>inflateInternal(inflater, R.layout.study_layout_study_me_header_v3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself, and
   * that container's parameters apply once it is added.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new hierarchy unattached.
    return ViewDataBinding.<StudyLayoutStudyMeHeaderV3Binding>inflateInternal(inflater, R.layout.study_layout_study_me_header_v3, null, false, component);
  }

  /**
   * view should be the root of a hierarchy inflated from study_layout_study_me_header_v3. This
   * overload only supplies the default component.
   */
  public static StudyLayoutStudyMeHeaderV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutStudyMeHeaderV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type; the
    // layout id passed here must be the same one inflate uses.
    return (StudyLayoutStudyMeHeaderV3Binding)bind(component, view, R.layout.study_layout_study_me_header_v3);
  }
}
