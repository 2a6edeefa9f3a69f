/*
 * Exposes the three views of the study_activity_class_category layout as typed final fields, a
 * fragment container, a title bar frame and a WidgetTopBar. The static inflate and bind methods
 * create or attach the binding through ViewDataBinding, which constructs the concrete subclass and
 * fills the fields through the protected constructor.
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
import androidx.fragment.app.FragmentContainerView;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityClassCategoryBinding extends ViewDataBinding {
  /**
   * Declared as FragmentContainerView even though the field name says frame layout; it is the
   * container into which fragments are placed.
   */
  @NonNull
  public final FragmentContainerView frameLayout;

  @NonNull
  public final FrameLayout studyTitleBar;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * View parameters follow the field declaration order; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected StudyActivityClassCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView frameLayout, FrameLayout studyTitleBar,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.studyTitleBar = studyTitleBar;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityClassCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityClassCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityClassCategoryBinding>inflateInternal(inflater, R.layout.study_activity_class_category, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityClassCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityClassCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityClassCategoryBinding>inflateInternal(inflater, R.layout.study_activity_class_category, null, false, component);
  }

  @NonNull
  public static StudyActivityClassCategoryBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from study_activity_class_category instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityClassCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind, whose base-type result is cast here.
    return (StudyActivityClassCategoryBinding)bind(component, view, R.layout.study_activity_class_category);
  }
}
