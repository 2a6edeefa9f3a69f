/*
 * Exposes typed references to the views of the my_activity_task_home_simple layout. These include
 * a title bar, a SmartRefreshLayout and a ScrollView, a check-in area, and five GridLayouts next
 * to RTextView buttons whose names match four of them. Six of the check-in entries are nested
 * LayoutPointsCheckInItemBinding objects, each for its own included layout, while the seventh is a
 * plain RRelativeLayout. Instances come from the inflate and bind factories, and a subclass
 * supplies every view through the protected constructor.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_login.R;

public abstract class MyActivityTaskHomeSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNavBack;

  @NonNull
  public final TextView btnNavPointsFlow;

  @NonNull
  public final RTextView btnTaskDaily;

  @NonNull
  public final RTextView btnTaskGrowth;

  @NonNull
  public final RTextView btnTaskNewer;

  @NonNull
  public final RTextView btnTaskSpecial;

  @NonNull
  public final RTextView buttonActionCheckIn;

  /**
   * This is a nested binding, not a view: its own fields reach the views inside one included
   * check-in item, and getRoot() returns that item's outer view.
   */
  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn1;

  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn2;

  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn3;

  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn4;

  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn5;

  @NonNull
  public final LayoutPointsCheckInItemBinding layoutCheckIn6;

  /**
   * Unlike layoutCheckIn1 to layoutCheckIn6, this is a bare layout with no nested binding. Code
   * that handles the entries in a loop must treat the seventh on its own and reach its children
   * through the layout.
   */
  @NonNull
  public final RRelativeLayout layoutCheckIn7;

  @NonNull
  public final RFrameLayout layoutCheckoutContainer;

  @NonNull
  public final LinearLayoutCompat layoutHeaderContainer;

  /**
   * One of five GridLayout fields. The others, layoutTaskDaily, layoutTaskGrowth, layoutTaskNewer
   * and layoutTaskSpecial, share their suffixes with the btnTask buttons above.
   */
  @NonNull
  public final GridLayout layoutPointTask;

  @NonNull
  public final GridLayout layoutTaskDaily;

  @NonNull
  public final GridLayout layoutTaskGrowth;

  @NonNull
  public final GridLayout layoutTaskNewer;

  @NonNull
  public final GridLayout layoutTaskSpecial;

  @NonNull
  public final LinearLayoutCompat layoutTasksContentContainer;

  /**
   * The pull-to-refresh container; the ScrollView field refers to a separate view in the same
   * tree.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RFrameLayout rlTasksContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final RTextView tvCheckInContinuousPoints;

  @NonNull
  public final RTextView tvCheckInContinuousTitle;

  @NonNull
  public final TextView tvCheckInDesc;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final RTextView tvMyPointsTop;

  @NonNull
  public final TextView tvPointsRanking;

  /**
   * The views arrive in the same order as the fields are declared. Eight parameters are RTextView,
   * six are LayoutPointsCheckInItemBinding and five are GridLayout. Swapping two arguments of the
   * same type in a subclass would compile but point a field at the wrong view.
   */
  protected MyActivityTaskHomeSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnNavBack, TextView btnNavPointsFlow,
      RTextView btnTaskDaily, RTextView btnTaskGrowth, RTextView btnTaskNewer,
      RTextView btnTaskSpecial, RTextView buttonActionCheckIn,
      LayoutPointsCheckInItemBinding layoutCheckIn1, LayoutPointsCheckInItemBinding layoutCheckIn2,
      LayoutPointsCheckInItemBinding layoutCheckIn3, LayoutPointsCheckInItemBinding layoutCheckIn4,
      LayoutPointsCheckInItemBinding layoutCheckIn5, LayoutPointsCheckInItemBinding layoutCheckIn6,
      RRelativeLayout layoutCheckIn7, RFrameLayout layoutCheckoutContainer,
      LinearLayoutCompat layoutHeaderContainer, GridLayout layoutPointTask,
      GridLayout layoutTaskDaily, GridLayout layoutTaskGrowth, GridLayout layoutTaskNewer,
      GridLayout layoutTaskSpecial, LinearLayoutCompat layoutTasksContentContainer,
      SmartRefreshLayout refreshLayout, RFrameLayout rlTasksContainer, ScrollView scrollView,
      ConstraintLayout titleBarLayout, RTextView tvCheckInContinuousPoints,
      RTextView tvCheckInContinuousTitle, TextView tvCheckInDesc, TextView tvCheckInStatus,
      RTextView tvMyPointsTop, TextView tvPointsRanking) {
    // The local field count tells the base class how many observable fields this binding may
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavBack = btnNavBack;
    this.btnNavPointsFlow = btnNavPointsFlow;
    this.btnTaskDaily = btnTaskDaily;
    this.btnTaskGrowth = btnTaskGrowth;
    this.btnTaskNewer = btnTaskNewer;
    this.btnTaskSpecial = btnTaskSpecial;
    this.buttonActionCheckIn = buttonActionCheckIn;
    // The nested bindings are received ready-made and stored as they are; nothing here inflates
    // their layouts.
    this.layoutCheckIn1 = layoutCheckIn1;
    this.layoutCheckIn2 = layoutCheckIn2;
    this.layoutCheckIn3 = layoutCheckIn3;
    this.layoutCheckIn4 = layoutCheckIn4;
    this.layoutCheckIn5 = layoutCheckIn5;
    this.layoutCheckIn6 = layoutCheckIn6;
    this.layoutCheckIn7 = layoutCheckIn7;
    this.layoutCheckoutContainer = layoutCheckoutContainer;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.layoutPointTask = layoutPointTask;
    this.layoutTaskDaily = layoutTaskDaily;
    this.layoutTaskGrowth = layoutTaskGrowth;
    this.layoutTaskNewer = layoutTaskNewer;
    this.layoutTaskSpecial = layoutTaskSpecial;
    this.layoutTasksContentContainer = layoutTasksContentContainer;
    this.refreshLayout = refreshLayout;
    this.rlTasksContainer = rlTasksContainer;
    this.scrollView = scrollView;
    this.titleBarLayout = titleBarLayout;
    this.tvCheckInContinuousPoints = tvCheckInContinuousPoints;
    this.tvCheckInContinuousTitle = tvCheckInContinuousTitle;
    this.tvCheckInDesc = tvCheckInDesc;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvMyPointsTop = tvMyPointsTop;
    this.tvPointsRanking = tvPointsRanking;
  }

  @NonNull
  public static MyActivityTaskHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot follow LayoutInflater's rules:
    // attach when true, otherwise only borrow layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityTaskHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which view tree, nested check-in items included, the returned
    // binding describes.
    return ViewDataBinding.<MyActivityTaskHomeSimpleBinding>inflateInternal(inflater, R.layout.my_activity_task_home_simple, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityTaskHomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() before anything is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityTaskHomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<MyActivityTaskHomeSimpleBinding>inflateInternal(inflater, R.layout.my_activity_task_home_simple, null, false, component);
  }

  public static MyActivityTaskHomeSimpleBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated; the view must be the root of
    // my_activity_task_home_simple.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityTaskHomeSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the base bind is cast to this type before it is returned.
    return (MyActivityTaskHomeSimpleBinding)bind(component, view, R.layout.my_activity_task_home_simple);
  }
}
