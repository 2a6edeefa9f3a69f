/*
 * Holds final, typed references to the views of the layout_courses_detail_normal layout, each set
 * once in the protected constructor. Static factories either inflate that layout or bind to an
 * existing view, using DataBindingUtil's default component unless one is supplied. Two fields are
 * bindings themselves, so the views inside them are reached one level down through those objects.
 * A concrete subclass must map the views and pass them into the constructor in its exact parameter
 * order.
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
import com.bralatec.module_study.R;
import com.bralatec.module_study.view.CourseVideoView;

public abstract class LayoutCoursesDetailNormalBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout clBottom;

  /**
   * clContent and clTeacherInfo use the ruffian library class while clBottom is a plain
   * ConstraintLayout. A caller can use the library's own setters only on the former without a
   * cast.
   */
  public final RConstraintLayout clContent;

  public final RConstraintLayout clTeacherInfo;

  public final BackgroundFrameLayout flVideoDetailTitle;

  public final ImageView ivApplyNumber;

  public final ImageView ivArrow;

  public final ImageView ivCollect;

  public final ImageView ivContact;

  public final ImageView ivDramaCommentExpression;

  public final RImageView ivTeacherPhoto;

  public final ImageView ivVideoCollection;

  public final ImageView ivVideoDetailMore;

  public final ImageView ivVideoDetailNavBack;

  /**
   * A nested binding: its views are read through its own fields, not found in this layout by id.
   */
  public final StudyShowJoinGroupInfoBinding layoutJoinGroup;

  public final LinearLayout llCouponHint;

  public final LinearLayout llDramaCommentInput;

  public final RLinearLayout panelMain;

  public final RecyclerView rvLabel;

  /**
   * Also a nested binding, typed as StudyCourseDetailPackageSingleBinding.
   */
  public final StudyCourseDetailPackageSingleBinding studyCourseDetailTargetPackageSingle;

  public final SlidingScaleTabLayout tabLayout;

  public final FrameLayout topVideo;

  /**
   * tvAddOrViewCart and tvApply are RTextView, while most of the other tv fields are plain
   * TextView.
   */
  public final RTextView tvAddOrViewCart;

  public final RTextView tvApply;

  /**
   * A LinearLayout despite the tv prefix, so casting it to TextView would fail at runtime.
   */
  public final LinearLayout tvApplyContainer;

  public final TextView tvApplyNumber;

  public final TextView tvCollect;

  public final TextView tvContact;

  public final TextView tvCouponHint;

  public final RTextView tvDramaCommentContent;

  public final TextView tvDramaCommentPost;

  public final TextView tvLessonCount;

  public final TextView tvLessonPrice;

  public final TextView tvName;

  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final TextView tvTeacherInfo;

  public final TextView tvTeacherName;

  public final TextView tvTeacherTitle;

  public final TextView tvVideoDetailSubtitle;

  public final TextView tvVideoDetailTitle;

  /**
   * The module's own CourseVideoView, while the two videoViewPlayer fields are typed only as
   * containers.
   */
  public final CourseVideoView videoView;

  public final LinearLayout videoViewPlayerGrand;

  public final ConstraintLayout videoViewPlayerParent;

  public final View viewBottomLine;

  public final ChildViewPager viewPager;

  /**
   * A plain RelativeLayout here, unlike the field of the same name in
   * FragmentEnglishTestBindingImpl, which is passed as a WidgetTopBar.
   */
  public final RelativeLayout widgetTopBar;

  /**
   * Parameters follow the fields' alphabetical order. Neighbouring parameters of the same type,
   * such as the run of TextViews from tvLessonCount to tvVideoDetailTitle, still compile when
   * swapped but bind the wrong views, so a subclass must keep every position.
   */
  protected LayoutCoursesDetailNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clBottom,
      RConstraintLayout clContent, RConstraintLayout clTeacherInfo,
      BackgroundFrameLayout flVideoDetailTitle, ImageView ivApplyNumber, ImageView ivArrow,
      ImageView ivCollect, ImageView ivContact, ImageView ivDramaCommentExpression,
      RImageView ivTeacherPhoto, ImageView ivVideoCollection, ImageView ivVideoDetailMore,
      ImageView ivVideoDetailNavBack, StudyShowJoinGroupInfoBinding layoutJoinGroup,
      LinearLayout llCouponHint, LinearLayout llDramaCommentInput, RLinearLayout panelMain,
      RecyclerView rvLabel,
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
    // The parent is set up before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once and can't be changed afterwards, since all of them are
    // final.
    this.appBarLayout = appBarLayout;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clTeacherInfo = clTeacherInfo;
    this.flVideoDetailTitle = flVideoDetailTitle;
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
    this.llCouponHint = llCouponHint;
    this.llDramaCommentInput = llDramaCommentInput;
    this.panelMain = panelMain;
    this.rvLabel = rvLabel;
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

  public static LayoutCoursesDetailNormalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers don't have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoursesDetailNormalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is typed by the generic argument on inflateInternal, with no separate cast.
    return ViewDataBinding.<LayoutCoursesDetailNormalBinding>inflateInternal(inflater, R.layout.layout_courses_detail_normal, root, attachToRoot, component);
  }

  public static LayoutCoursesDetailNormalBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoursesDetailNormalBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<LayoutCoursesDetailNormalBinding>inflateInternal(inflater, R.layout.layout_courses_detail_normal, null, false, component);
  }

  public static LayoutCoursesDetailNormalBinding bind(View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCoursesDetailNormalBinding bind(View view, Object component) {
    // Resolves against layout_courses_detail_normal and casts the result to this type.
    return (LayoutCoursesDetailNormalBinding)bind(component, view, R.layout.layout_courses_detail_normal);
  }
}
