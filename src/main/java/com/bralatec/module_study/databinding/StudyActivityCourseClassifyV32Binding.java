/*
 * Gives typed access to the views of the study_activity_course_classify_v32 layout, and static
 * factories that either inflate that layout or attach to a view tree that already exists. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the overload that takes one. That overload hands the layout id to ViewDataBinding, and a
 * subclass then fills every final field once through the protected constructor. Callers can read
 * the fields right after inflate or bind returns.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kunminx.linkage.LinkageRecyclerView;
import com.bralatec.lib_common.widget.CheckableLinearLayout;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.lib_common.widget.RadioGroupEx;
import com.bralatec.module_study.R;

public abstract class StudyActivityCourseClassifyV32Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HorizontalScrollView hsView1;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LabelsView labelsClassify1;

  @NonNull
  public final FlexboxLayout layoutCategoryContainer;

  @NonNull
  public final FrameLayout layoutContentContainer;

  @NonNull
  public final CheckableLinearLayout layoutCourseCategory1;

  @NonNull
  public final CheckableLinearLayout layoutCourseCategory2;

  @NonNull
  public final CheckableLinearLayout layoutCourseCategory3;

  @NonNull
  public final FrameLayout layoutLoadingContainer;

  @NonNull
  public final LinkageRecyclerView linkageRecyclerView;

  @NonNull
  public final RadioGroupEx rgCourseCategory;

  @NonNull
  public final CoordinatorLayout topCoordinatorLayout;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * All arguments are positional, and several share a type: two ImageViews, two FrameLayouts and
   * three CheckableLinearLayouts. A subclass that swaps two of them still compiles but hands out
   * the wrong view. _localFieldCount sizes the base class's table of observed fields.
   */
  protected StudyActivityCourseClassifyV32Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, HorizontalScrollView hsView1, ImageView ivNavBack,
      ImageView ivSearch, LabelsView labelsClassify1, FlexboxLayout layoutCategoryContainer,
      FrameLayout layoutContentContainer, CheckableLinearLayout layoutCourseCategory1,
      CheckableLinearLayout layoutCourseCategory2, CheckableLinearLayout layoutCourseCategory3,
      FrameLayout layoutLoadingContainer, LinkageRecyclerView linkageRecyclerView,
      RadioGroupEx rgCourseCategory, CoordinatorLayout topCoordinatorLayout, TextView tvNavTitle) {
    // The base class must record the root view and component before the fields are set, and Java
    // requires this call to come first anyway.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.hsView1 = hsView1;
    this.ivNavBack = ivNavBack;
    this.ivSearch = ivSearch;
    this.labelsClassify1 = labelsClassify1;
    this.layoutCategoryContainer = layoutCategoryContainer;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutCourseCategory1 = layoutCourseCategory1;
    this.layoutCourseCategory2 = layoutCourseCategory2;
    this.layoutCourseCategory3 = layoutCourseCategory3;
    this.layoutLoadingContainer = layoutLoadingContainer;
    this.linkageRecyclerView = linkageRecyclerView;
    this.rgCourseCategory = rgCourseCategory;
    this.topCoordinatorLayout = topCoordinatorLayout;
    this.tvNavTitle = tvNavTitle;
  }

  /**
   * Follows LayoutInflater rules: root only supplies layout params unless attachToRoot is true, in
   * which case the inflated tree is also added to root.
   */
  @NonNull
  public static StudyActivityCourseClassifyV32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; it is passed straight through to inflateInternal together with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static StudyActivityCourseClassifyV32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityCourseClassifyV32Binding>inflateInternal(inflater, R.layout.study_activity_course_classify_v32, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static StudyActivityCourseClassifyV32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCourseClassifyV32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<StudyActivityCourseClassifyV32Binding>inflateInternal(inflater, R.layout.study_activity_course_classify_v32, null, false, component);
  }

  /**
   * For a tree that was already inflated from this layout; it reuses the default component in the
   * same way the inflate overloads do.
   */
  public static StudyActivityCourseClassifyV32Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityCourseClassifyV32Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the returned ViewDataBinding is narrowed to this
    // type by the cast.
    return (StudyActivityCourseClassifyV32Binding)bind(component, view, R.layout.study_activity_course_classify_v32);
  }
}
