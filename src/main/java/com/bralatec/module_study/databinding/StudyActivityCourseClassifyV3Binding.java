/*
 * Exposes typed references to the views of the study_activity_course_classify_v3 layout, plus
 * static factories to inflate it or to wrap an inflated tree. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one. Those pass
 * this layout's id to ViewDataBinding, whose subclass assigns every final field through the
 * protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.kunminx.linkage.LinkageRecyclerView;
import com.bralatec.lib_common.widget.CheckableLinearLayout;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.lib_common.widget.RadioGroupEx;
import com.bralatec.module_study.R;

public abstract class StudyActivityCourseClassifyV3Binding extends ViewDataBinding {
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

  /**
   * Arguments are matched by position only. Two ImageViews, two FrameLayouts and three
   * CheckableLinearLayouts share types, so swapping any of them compiles but wires the wrong view.
   */
  protected StudyActivityCourseClassifyV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalScrollView hsView1, ImageView ivNavBack, ImageView ivSearch,
      LabelsView labelsClassify1, FlexboxLayout layoutCategoryContainer,
      FrameLayout layoutContentContainer, CheckableLinearLayout layoutCourseCategory1,
      CheckableLinearLayout layoutCourseCategory2, CheckableLinearLayout layoutCourseCategory3,
      FrameLayout layoutLoadingContainer, LinkageRecyclerView linkageRecyclerView,
      RadioGroupEx rgCourseCategory) {
    // This must come first, before the fields are assigned; the base class keeps the root and
    // component from it.
    super(_bindingComponent, _root, _localFieldCount);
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
  }

  /**
   * Standard LayoutInflater behaviour: root supplies layout params, and the tree is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static StudyActivityCourseClassifyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is allowed and is passed straight to inflateInternal along with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static StudyActivityCourseClassifyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityCourseClassifyV3Binding>inflateInternal(inflater, R.layout.study_activity_course_classify_v3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller has to attach getRoot() itself.
   */
  @NonNull
  public static StudyActivityCourseClassifyV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCourseClassifyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params reach the root.
    return ViewDataBinding.<StudyActivityCourseClassifyV3Binding>inflateInternal(inflater, R.layout.study_activity_course_classify_v3, null, false, component);
  }

  /**
   * Wraps a view tree inflated earlier from this layout, using the default component.
   */
  public static StudyActivityCourseClassifyV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityCourseClassifyV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id determines which binding class is created, and the cast narrows the result to
    // this type.
    return (StudyActivityCourseClassifyV3Binding)bind(component, view, R.layout.study_activity_course_classify_v3);
  }
}
