/*
 * Holds the seven views of the second study-plan target layout: baseline, flContent, a
 * back-navigation image, a top background, the target list, a description and a title. This layout
 * has no WidgetTopBar field; it has ivNavBack and tvDesc instead. Instances come from inflate
 * overloads that build R.layout.study_activity_study_plan_target_v2, or from bind overloads that
 * wrap an existing tree. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated Object-typed versions.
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
import com.bralatec.module_study.R;

public abstract class StudyActivityStudyPlanTargetV2Binding extends ViewDataBinding {
  @NonNull
  public final View baseline;

  @NonNull
  public final RFrameLayout flContent;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvTarget;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order fixes the order in which a subclass must pass the located views. Each
   * value goes into the final field of the same name.
   */
  protected StudyActivityStudyPlanTargetV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View baseline, RFrameLayout flContent, ImageView ivNavBack,
      ImageView ivTopBg, RecyclerView rvTarget, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.flContent = flContent;
    this.ivNavBack = ivNavBack;
    this.ivTopBg = ivTopBg;
    this.rvTarget = rvTarget;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static StudyActivityStudyPlanTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, supplies layout params. attachToRoot decides whether the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyPlanTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to inflate the views and choose the binding class to
    // create.
    return ViewDataBinding.<StudyActivityStudyPlanTargetV2Binding>inflateInternal(inflater, R.layout.study_activity_study_plan_target_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityStudyPlanTargetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyPlanTargetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller inserts the returned root
    // itself.
    return ViewDataBinding.<StudyActivityStudyPlanTargetV2Binding>inflateInternal(inflater, R.layout.study_activity_study_plan_target_v2, null, false, component);
  }

  public static StudyActivityStudyPlanTargetV2Binding bind(@NonNull View view) {
    // Wraps a view already built from study_activity_study_plan_target_v2, without inflating
    // anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyActivityStudyPlanTargetV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from study_activity_study_plan_target_v2.
    return (StudyActivityStudyPlanTargetV2Binding)bind(component, view, R.layout.study_activity_study_plan_target_v2);
  }
}
