/*
 * Inflates or wraps the study_layout_study_me_header layout and exposes its named views as typed
 * final fields, so callers reach the header's cards, progress bars and labels without calling
 * findViewById. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout resource id. A subclass finds the views and hands them to the protected
 * constructor, which stores each in its field. The class declares no binding variables, so a
 * binding only holds view references.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.bralatec.module_study.R;

public abstract class StudyLayoutStudyMeHeaderBinding extends ViewDataBinding {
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

  @NonNull
  public final RFrameLayout flSelectCourse;

  @NonNull
  public final RFrameLayout flWordPlan;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so this one shows or hides the book details as a unit.
   */
  @NonNull
  public final Group gBookInfo;

  /**
   * Same as gBookInfo but for the course details; setting visibility on the individual member
   * views instead can be overridden by the group.
   */
  @NonNull
  public final Group gCourseInfo;

  /**
   * A Guideline is an invisible positioning anchor for constraints; it has no content to set.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivCommentTitle;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivCouponTitle;

  @NonNull
  public final ImageView ivDailyTaskArrow;

  @NonNull
  public final ImageView ivDailyTaskTitle;

  @NonNull
  public final ImageView ivMemberCardArrow;

  @NonNull
  public final ImageView ivMemberCardBg;

  @NonNull
  public final ImageView ivMemberCardIcon;

  @NonNull
  public final ImageView ivStudyRoomArrow;

  @NonNull
  public final ImageView ivStudyRoomTitle;

  @NonNull
  public final ImageView ivStudyingArrow;

  @NonNull
  public final ImageView ivStudyingTitle;

  @NonNull
  public final ImageView ivWishArrow;

  @NonNull
  public final ImageView ivWishTitle;

  @NonNull
  public final ImageView ivWordStudyArrow;

  @NonNull
  public final ImageView ivWordStudyTitle;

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

  /**
   * Typed as AppCompatTextView, unlike the other labels, so the subclass must cast its view to
   * that type and callers may use AppCompat-specific setters on it.
   */
  @NonNull
  public final AppCompatTextView tvMemberCar;

  @NonNull
  public final TextView tvMemberRight;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyProgressTitle;

  @NonNull
  public final TextView tvStudyRoomNumber;

  @NonNull
  public final TextView tvWishNumber;

  @NonNull
  public final TextView tvWordProgress;

  @NonNull
  public final ProgressBar wordProgress;

  /**
   * The parameter order must match, one for one, the order in which the subclass passes its cast
   * views; swapping two parameters of the same type would compile but put views in the wrong
   * fields. _localFieldCount is the number of observable fields the base class tracks for this
   * binding.
   */
  protected StudyLayoutStudyMeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommentTitle, RConstraintLayout clCoupon, RConstraintLayout clDailyTask,
      ConstraintLayout clMemberCard, RConstraintLayout clStudyRoom, RConstraintLayout clStudying,
      RConstraintLayout clWish, RConstraintLayout clWordStudy, RFrameLayout flSelectCourse,
      RFrameLayout flWordPlan, Group gBookInfo, Group gCourseInfo, Guideline guideline,
      ImageView ivCommentIcon, ImageView ivCommentTitle, ImageView ivCouponArrow,
      ImageView ivCouponTitle, ImageView ivDailyTaskArrow, ImageView ivDailyTaskTitle,
      ImageView ivMemberCardArrow, ImageView ivMemberCardBg, ImageView ivMemberCardIcon,
      ImageView ivStudyRoomArrow, ImageView ivStudyRoomTitle, ImageView ivStudyingArrow,
      ImageView ivStudyingTitle, ImageView ivWishArrow, ImageView ivWishTitle,
      ImageView ivWordStudyArrow, ImageView ivWordStudyTitle, ProgressBar studyProgress,
      TextView tvBookName, TextView tvCouponNumber, TextView tvCourseName,
      TextView tvDailyTaskNumber, AppCompatTextView tvMemberCar, TextView tvMemberRight,
      TextView tvStudyProgress, TextView tvStudyProgressTitle, TextView tvStudyRoomNumber,
      TextView tvWishNumber, TextView tvWordProgress, ProgressBar wordProgress) {
    // The base class must be set up first, because it records the root view and component that the
    // rest of the binding depends on.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentTitle = clCommentTitle;
    this.clCoupon = clCoupon;
    this.clDailyTask = clDailyTask;
    this.clMemberCard = clMemberCard;
    this.clStudyRoom = clStudyRoom;
    this.clStudying = clStudying;
    this.clWish = clWish;
    this.clWordStudy = clWordStudy;
    this.flSelectCourse = flSelectCourse;
    this.flWordPlan = flWordPlan;
    this.gBookInfo = gBookInfo;
    this.gCourseInfo = gCourseInfo;
    this.guideline = guideline;
    this.ivCommentIcon = ivCommentIcon;
    this.ivCommentTitle = ivCommentTitle;
    this.ivCouponArrow = ivCouponArrow;
    this.ivCouponTitle = ivCouponTitle;
    this.ivDailyTaskArrow = ivDailyTaskArrow;
    this.ivDailyTaskTitle = ivDailyTaskTitle;
    this.ivMemberCardArrow = ivMemberCardArrow;
    this.ivMemberCardBg = ivMemberCardBg;
    this.ivMemberCardIcon = ivMemberCardIcon;
    this.ivStudyRoomArrow = ivStudyRoomArrow;
    this.ivStudyRoomTitle = ivStudyRoomTitle;
    this.ivStudyingArrow = ivStudyingArrow;
    this.ivStudyingTitle = ivStudyingTitle;
    this.ivWishArrow = ivWishArrow;
    this.ivWishTitle = ivWishTitle;
    this.ivWordStudyArrow = ivWordStudyArrow;
    this.ivWordStudyTitle = ivWordStudyTitle;
    this.studyProgress = studyProgress;
    this.tvBookName = tvBookName;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCourseName = tvCourseName;
    this.tvDailyTaskNumber = tvDailyTaskNumber;
    this.tvMemberCar = tvMemberCar;
    this.tvMemberRight = tvMemberRight;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyProgressTitle = tvStudyProgressTitle;
    this.tvStudyRoomNumber = tvStudyRoomNumber;
    this.tvWishNumber = tvWishNumber;
    this.tvWordProgress = tvWordProgress;
    this.wordProgress = wordProgress;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
   * to root, exactly as with LayoutInflater.inflate.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal unchanged, and inflateInternal returns the binding
   * for the inflated root.
   */
  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutStudyMeHeaderBinding>inflateInternal(inflater, R.layout.study_layout_study_me_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached to one.
   */
  @NonNull
  public static StudyLayoutStudyMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as root and false as attachToRoot leaves the caller to add the returned root view
   * to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static StudyLayoutStudyMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutStudyMeHeaderBinding>inflateInternal(inflater, R.layout.study_layout_study_me_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static StudyLayoutStudyMeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutStudyMeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's resource id; a view inflated
    // from a different layout cannot yield a binding of this type.
    return (StudyLayoutStudyMeHeaderBinding)bind(component, view, R.layout.study_layout_study_me_header);
  }
}
