/*
 * Gives typed access to the three views of the study-me screen: rvComment, a SmartRefreshLayout
 * and a WidgetTopBar. There are two routes to an instance: inflate overloads, which build a new
 * view tree from R.layout.study_activity_study_me, and bind overloads, which wrap an existing one.
 * Each non-deprecated overload fills in DataBindingUtil's default component, then delegates to its
 * deprecated counterpart, which calls into ViewDataBinding.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityStudyMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * A concrete subclass passes in the views it located. The references are final, so they stay
   * fixed for the life of the binding.
   */
  protected StudyActivityStudyMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvComment, SmartRefreshLayout smartRefreshLayout,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityStudyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root's layout params are still applied, but
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id study_activity_study_me selects which binding inflateInternal constructs.
    return ViewDataBinding.<StudyActivityStudyMeBinding>inflateInternal(inflater, R.layout.study_activity_study_me, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityStudyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyActivityStudyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<StudyActivityStudyMeBinding>inflateInternal(inflater, R.layout.study_activity_study_me, null, false, component);
  }

  public static StudyActivityStudyMeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from study_activity_study_me, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyActivityStudyMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the view came from study_activity_study_me.
    return (StudyActivityStudyMeBinding)bind(component, view, R.layout.study_activity_study_me);
  }
}
