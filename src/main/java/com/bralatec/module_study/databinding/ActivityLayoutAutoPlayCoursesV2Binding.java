/*
 * Gives typed, non-null access to the views of the activity_layout_auto_play_courses_v2 layout
 * through public final fields. A subclass sets these fields once, in the constructor, after it has
 * located each view. An instance comes either from inflating the layout with one of the inflate
 * overloads or from wrapping an already inflated view with bind. Each overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * counterpart, which does the work through ViewDataBinding.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.AutoTabLayout;
import com.bralatec.module_study.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLayoutAutoPlayCoursesV2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivActionSearch;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final AutoTabLayout tabs;

  @NonNull
  public final CoordinatorLayout topCoordinatorLayout;

  @NonNull
  public final ImageView tvTabUnderBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view argument must already be cast to its field type. _localFieldCount tells the base
   * class how many observable fields to track, and ActivityLayoutAutoPlayCoursesV2BindingImpl
   * passes 0.
   */
  protected ActivityLayoutAutoPlayCoursesV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView ivActionSearch, ImageView ivNavBack,
      AutoTabLayout tabs, CoordinatorLayout topCoordinatorLayout, ImageView tvTabUnderBg,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivActionSearch = ivActionSearch;
    this.ivNavBack = ivNavBack;
    this.tabs = tabs;
    this.topCoordinatorLayout = topCoordinatorLayout;
    this.tvTabUnderBg = tvTabUnderBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLayoutAutoPlayCoursesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutAutoPlayCoursesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLayoutAutoPlayCoursesV2Binding>inflateInternal(inflater, R.layout.activity_layout_auto_play_courses_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLayoutAutoPlayCoursesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLayoutAutoPlayCoursesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityLayoutAutoPlayCoursesV2Binding>inflateInternal(inflater, R.layout.activity_layout_auto_play_courses_v2, null, false, component);
  }

  public static ActivityLayoutAutoPlayCoursesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLayoutAutoPlayCoursesV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; the base bind resolves the binding by the
    // layout id.
    return (ActivityLayoutAutoPlayCoursesV2Binding)bind(component, view, R.layout.activity_layout_auto_play_courses_v2);
  }
}
