/*
 * Exposes the six views of the study-plan target screen: a baseline View, an RFrameLayout content
 * frame, a top background image, a target RecyclerView, a title TextView and a WidgetTopBar. The
 * static factories either inflate R.layout.study_activity_study_plan_target or attach to an
 * existing view. Non-deprecated factories add DataBindingUtil's default component and forward to
 * the deprecated Object-typed versions, and those call into ViewDataBinding.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RFrameLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

/**
 * Abstract: a subclass such as StudyActivityStudyPlanTargetBindingImpl finds the views and passes
 * them to the protected constructor.
 */
public abstract class StudyActivityStudyPlanTargetBinding extends ViewDataBinding {
  @NonNull
  public final View baseline;

  @NonNull
  public final RFrameLayout flContent;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Each argument is stored unchanged in the field of the same name. _localFieldCount tells the
   * base class how many observable fields the subclass will track.
   */
  protected StudyActivityStudyPlanTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View baseline, RFrameLayout flContent, ImageView ivTopBg,
      RecyclerView rvTarget, TextView tvTitle, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.flContent = flContent;
    this.ivTopBg = ivTopBg;
    this.rvTarget = rvTarget;
    this.tvTitle = tvTitle;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout params, and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding construction both happen in inflateInternal, keyed by the layout id.
    return ViewDataBinding.<StudyActivityStudyPlanTargetBinding>inflateInternal(inflater, R.layout.study_activity_study_plan_target, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyPlanTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller must place the returned root in a
    // hierarchy.
    return ViewDataBinding.<StudyActivityStudyPlanTargetBinding>inflateInternal(inflater, R.layout.study_activity_study_plan_target, null, false, component);
  }

  public static StudyActivityStudyPlanTargetBinding bind(@NonNull View view) {
    // Wraps an already-inflated view from study_activity_study_plan_target, with no second
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyActivityStudyPlanTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view's layout is study_activity_study_plan_target.
    return (StudyActivityStudyPlanTargetBinding)bind(component, view, R.layout.study_activity_study_plan_target);
  }
}
