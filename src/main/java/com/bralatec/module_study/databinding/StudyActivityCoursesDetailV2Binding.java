/*
 * Gives typed access to the study_activity_courses_detail_v2 layout: its root FrameLayout, an
 * award float view, and nested bindings for two included layouts, normal and portrait. Callers
 * obtain instances through the static inflate and bind factories. These pass the layout resource
 * to ViewDataBinding, which builds the concrete subclass and supplies the views to the protected
 * constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;
import com.bralatec.module_study.view.AwardFloatView;

public abstract class StudyActivityCoursesDetailV2Binding extends ViewDataBinding {
  @NonNull
  public final AwardFloatView awardFloatView;

  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * A nested binding, not a view; the included layout's views are reached through its own fields,
   * and llPortrait works the same way.
   */
  @NonNull
  public final LayoutCoursesDetailNormalBinding llNormal;

  @NonNull
  public final LayoutCoursesDetailPortraitBinding llPortrait;

  /**
   * Arguments are stored in parameter order, so the implementation must pass them in this order;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected StudyActivityCoursesDetailV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AwardFloatView awardFloatView, FrameLayout layoutRoot,
      LayoutCoursesDetailNormalBinding llNormal, LayoutCoursesDetailPortraitBinding llPortrait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardFloatView = awardFloatView;
    this.layoutRoot = layoutRoot;
    this.llNormal = llNormal;
    this.llPortrait = llPortrait;
  }

  @NonNull
  public static StudyActivityCoursesDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCoursesDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<StudyActivityCoursesDetailV2Binding>inflateInternal(inflater, R.layout.study_activity_courses_detail_v2, null, false, component);
  }

  @NonNull
  public static StudyActivityCoursesDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityCoursesDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityCoursesDetailV2Binding>inflateInternal(inflater, R.layout.study_activity_courses_detail_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityCoursesDetailV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityCoursesDetailV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the given view to this binding type; the cast is not checked at compile
    // time.
    return (StudyActivityCoursesDetailV2Binding)bind(component, view, R.layout.study_activity_courses_detail_v2);
  }
}
