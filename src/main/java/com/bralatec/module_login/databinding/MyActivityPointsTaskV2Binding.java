/*
 * Holds handles for the points-task layout: a top bar, a header container with a hint text and two
 * hint images, and a RecyclerView. Calls without a component argument substitute DataBindingUtil's
 * default. Each inflate path ends in inflateInternal with my_activity_points_task_v2, while bind
 * wraps a tree already inflated from that layout. The constructor sets each final field once and
 * is called by a subclass.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_login.R;

public abstract class MyActivityPointsTaskV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeaderHint1;

  @NonNull
  public final ImageView ivHeaderHint2;

  @NonNull
  public final LinearLayoutCompat layoutHeaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeaderHint;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Argument order must match what the implementing subclass passes. The two ImageViews have the
   * same type, so swapping them would still compile but bind the wrong hint images.
   */
  protected MyActivityPointsTaskV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeaderHint1, ImageView ivHeaderHint2,
      LinearLayoutCompat layoutHeaderContainer, RecyclerView recyclerView, TextView tvHeaderHint,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeaderHint1 = ivHeaderHint1;
    this.ivHeaderHint2 = ivHeaderHint2;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.recyclerView = recyclerView;
    this.tvHeaderHint = tvHeaderHint;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static MyActivityPointsTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityPointsTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityPointsTaskV2Binding>inflateInternal(inflater, R.layout.my_activity_points_task_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityPointsTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityPointsTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<MyActivityPointsTaskV2Binding>inflateInternal(inflater, R.layout.my_activity_points_task_v2, null, false, component);
  }

  public static MyActivityPointsTaskV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityPointsTaskV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of my_activity_points_task_v2 for the cast to hold.
    return (MyActivityPointsTaskV2Binding)bind(component, view, R.layout.my_activity_points_task_v2);
  }
}
