/*
 * Gives screen code typed references to every id-bearing view in the study_activity_courses_detail
 * layout, plus nested bindings for its two included layouts, so views are reached without
 * findViewById. Callers obtain instances only through the static inflate and bind factories. These
 * hand the layout resource to ViewDataBinding, which builds the concrete subclass, and that
 * subclass passes each located view into the protected constructor. Every field is final and
 * assigned once there, so a binding keeps the same view objects for its whole life. The
 * component-less overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_base.view.SlidingScaleTabLayout;
import com.bralatec.lib_common.widget.BackgroundFrameLayout;
import com.bralatec.lib_common.widget.ChallengeGoldTooltipView;
import com.bralatec.module_study.R;
import com.bralatec.module_study.view.AwardFloatView;
import com.bralatec.module_study.view.CourseVideoView;
import com.bralatec.module_video.widget.ResizeLinearLayout;

/**
 * Abstract so that only the layout-specific implementation can be constructed, while callers
 * depend only on this type and its public fields.
 */
public abstract class StudyActivityCoursesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AwardFloatView awardFloatView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RConstraintLayout clContent;

  @NonNull
  public final RConstraintLayout clTeacherInfo;

  @NonNull
  public final BackgroundFrameLayout flVideoDetailTitle;

  @NonNull
  public final ChallengeGoldTooltipView goldTooltipView;

  @NonNull
  public final ImageView ivApplyNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivDramaCommentExpression;

  @NonNull
  public final RImageView ivTeacherPhoto;

  @NonNull
  public final ImageView ivVideoCollection;

  @NonNull
  public final ImageView ivVideoDetailMore;

  @NonNull
  public final ImageView ivVideoDetailNavBack;

  /**
   * A nested binding rather than a view: its root sits inside this layout, and its own fields
   * reach the views of the included layout.
   */
  @NonNull
  public final StudyShowJoinGroupInfoBinding layoutJoinGroup;

  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llCouponHint;

  @NonNull
  public final LinearLayout llDramaCommentInput;

  @NonNull
  public final LinearLayout loadSirView;

  @NonNull
  public final RLinearLayout panelMain;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvTeacher;

  /**
   * Also a nested binding for an included layout; the implementation class keeps its
   * pending-binding and invalidation state in step with this binding's own.
   */
  @NonNull
  public final StudyCourseDetailPackageSingleBinding studyCourseDetailTargetPackageSingle;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final FrameLayout topVideo;

  @NonNull
  public final RTextView tvAddOrViewCart;

  @NonNull
  public final RTextView tvApply;

  @NonNull
  public final LinearLayout tvApplyContainer;

  @NonNull
  public final TextView tvApplyNumber;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCouponHint;

  @NonNull
  public final RTextView tvDramaCommentContent;

  @NonNull
  public final TextView tvDramaCommentPost;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvLessonPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTeacherInfo;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTitle;

  @NonNull
  public final TextView tvVideoDetailSubtitle;

  @NonNull
  public final TextView tvVideoDetailTitle;

  @NonNull
  public final CourseVideoView videoView;

  @NonNull
  public final LinearLayout videoViewPlayerGrand;

  @NonNull
  public final ConstraintLayout videoViewPlayerParent;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final ChildViewPager viewPager;

  @NonNull
  public final RelativeLayout widgetTopBar;

  /**
   * Each parameter is stored unchanged in the field of the same name, so the subclass must pass
   * views in exactly this order; a swapped argument of the same type would compile and silently
   * bind the wrong view. _localFieldCount sizes the base class's table of observed local fields;
   * the implementation passes 2, one per nested binding.
   */
  protected StudyActivityCoursesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AwardFloatView awardFloatView,
      ConstraintLayout clBottom, RConstraintLayout clContent, RConstraintLayout clTeacherInfo,
      BackgroundFrameLayout flVideoDetailTitle, ChallengeGoldTooltipView goldTooltipView,
      ImageView ivApplyNumber, ImageView ivArrow, ImageView ivCollect, ImageView ivContact,
      ImageView ivDramaCommentExpression, RImageView ivTeacherPhoto, ImageView ivVideoCollection,
      ImageView ivVideoDetailMore, ImageView ivVideoDetailNavBack,
      StudyShowJoinGroupInfoBinding layoutJoinGroup, ResizeLinearLayout layoutRoot,
      LinearLayout llCouponHint, LinearLayout llDramaCommentInput, LinearLayout loadSirView,
      RLinearLayout panelMain, RecyclerView rvLabel, RecyclerView rvTeacher,
      StudyCourseDetailPackageSingleBinding studyCourseDetailTargetPackageSingle,
      SlidingScaleTabLayout tabLayout, FrameLayout topVideo, RTextView tvAddOrViewCart,
      RTextView tvApply, LinearLayout tvApplyContainer, TextView tvApplyNumber, TextView tvCollect,
      TextView tvContact, TextView tvCouponHint, RTextView tvDramaCommentContent,
      TextView tvDramaCommentPost, TextView tvLessonCount, TextView tvLessonPrice, TextView tvName,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvTeacherInfo, TextView tvTeacherName,
      TextView tvTeacherTitle, TextView tvVideoDetailSubtitle, TextView tvVideoDetailTitle,
      CourseVideoView videoView, LinearLayout videoViewPlayerGrand,
      ConstraintLayout videoViewPlayerParent, View viewBottomLine, ChildViewPager viewPager,
      RelativeLayout widgetTopBar) {
    // Java requires the base constructor first; it records the component and root before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.awardFloatView = awardFloatView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clTeacherInfo = clTeacherInfo;
    this.flVideoDetailTitle = flVideoDetailTitle;
    this.goldTooltipView = goldTooltipView;
    this.ivApplyNumber = ivApplyNumber;
    this.ivArrow = ivArrow;
    this.ivCollect = ivCollect;
    this.ivContact = ivContact;
    this.ivDramaCommentExpression = ivDramaCommentExpression;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.ivVideoCollection = ivVideoCollection;
    this.ivVideoDetailMore = ivVideoDetailMore;
    this.ivVideoDetailNavBack = ivVideoDetailNavBack;
    this.layoutJoinGroup = layoutJoinGroup;
    this.layoutRoot = layoutRoot;
    this.llCouponHint = llCouponHint;
    this.llDramaCommentInput = llDramaCommentInput;
    this.loadSirView = loadSirView;
    this.panelMain = panelMain;
    this.rvLabel = rvLabel;
    this.rvTeacher = rvTeacher;
    this.studyCourseDetailTargetPackageSingle = studyCourseDetailTargetPackageSingle;
    this.tabLayout = tabLayout;
    this.topVideo = topVideo;
    this.tvAddOrViewCart = tvAddOrViewCart;
    this.tvApply = tvApply;
    this.tvApplyContainer = tvApplyContainer;
    this.tvApplyNumber = tvApplyNumber;
    this.tvCollect = tvCollect;
    this.tvContact = tvContact;
    this.tvCouponHint = tvCouponHint;
    this.tvDramaCommentContent = tvDramaCommentContent;
    this.tvDramaCommentPost = tvDramaCommentPost;
    this.tvLessonCount = tvLessonCount;
    this.tvLessonPrice = tvLessonPrice;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTeacherInfo = tvTeacherInfo;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
    this.tvVideoDetailSubtitle = tvVideoDetailSubtitle;
    this.tvVideoDetailTitle = tvVideoDetailTitle;
    this.videoView = videoView;
    this.videoViewPlayerGrand = videoViewPlayerGrand;
    this.videoViewPlayerParent = videoViewPlayerParent;
    this.viewBottomLine = viewBottomLine;
    this.viewPager = viewPager;
    this.widgetTopBar = widgetTopBar;
  }

  /**
   * Uses the default component and inflates with no parent, so the result is detached and the
   * layout root's layout_* attributes are not resolved against any container.
   */
  @NonNull
  public static StudyActivityCoursesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCoursesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a view
    // hierarchy itself, as setContentView does.
    return ViewDataBinding.<StudyActivityCoursesDetailBinding>inflateInternal(inflater, R.layout.study_activity_courses_detail, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies LayoutParams for the inflated
   * tree; with true, the tree is also added to root.
   */
  @NonNull
  public static StudyActivityCoursesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCoursesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout id as the other overloads, so every factory yields the same concrete binding
    // class.
    return ViewDataBinding.<StudyActivityCoursesDetailBinding>inflateInternal(inflater, R.layout.study_activity_courses_detail, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from this layout, e.g. by an activity, binding it instead of
   * inflating a second copy.
   */
  @NonNull
  public static StudyActivityCoursesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityCoursesDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; the layout id passed here is what ties the view to
    // this binding type.
    return (StudyActivityCoursesDetailBinding)bind(component, view, R.layout.study_activity_courses_detail);
  }
}
