/*
 * Holds the views of the study_activity_challenge_records screen: a title-bar FrameLayout, a
 * divider View, a TabLayout, a ChildViewPager and a WidgetTopBar. The inflate overloads build the
 * screen's tree, and the bind overloads wrap one that is already inflated. Parameterless-component
 * overloads fetch DataBindingUtil's default component and defer to the deprecated overloads, which
 * call the base class with this layout's id.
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

import com.google.android.material.tabs.TabLayout;
import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityChallengeRecordsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fraTitleBar;

  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ChildViewPager viewPager;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Subclasses pass the views they located, in this order; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected StudyActivityChallengeRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fraTitleBar, View lineView, TabLayout tabLayout,
      ChildViewPager viewPager, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraTitleBar = fraTitleBar;
    this.lineView = lineView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityChallengeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and false, the tree is built detached; an activity can then set it as its
    // content view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityChallengeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates study_activity_challenge_records and returns the binding the base class creates for
    // it.
    return ViewDataBinding.<StudyActivityChallengeRecordsBinding>inflateInternal(inflater, R.layout.study_activity_challenge_records, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityChallengeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityChallengeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false leaves the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<StudyActivityChallengeRecordsBinding>inflateInternal(inflater, R.layout.study_activity_challenge_records, null, false, component);
  }

  public static StudyActivityChallengeRecordsBinding bind(@NonNull View view) {
    // Binds an already inflated screen, for example a view that has already been set as an
    // activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityChallengeRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from study_activity_challenge_records, whose id
    // selects the binding class.
    return (StudyActivityChallengeRecordsBinding)bind(component, view, R.layout.study_activity_challenge_records);
  }
}
