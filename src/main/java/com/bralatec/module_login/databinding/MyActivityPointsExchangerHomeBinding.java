/*
 * Declares handles for the points-exchanger home screen: a top bar, a top container, a grid of
 * point tasks, a points label, and a tab layout over a view pager. Static inflate overloads
 * without a component pass DataBindingUtil's default one along. Both kinds reach inflateInternal
 * with my_activity_points_exchanger_home, and bind wraps a view tree already built from that
 * layout. The fields are final and set once by the constructor, which the implementing subclass
 * calls.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_base.view.SlidingScaleTabLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_login.R;

public abstract class MyActivityPointsExchangerHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat flTop;

  @NonNull
  public final GridLayout layoutPointTask;

  /**
   * Sits in the same layout as viewpager; this class does not connect the two.
   */
  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final RTextView tvMyPointsTop;

  @NonNull
  public final ChildViewPager viewpager;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * _localFieldCount is how many observable fields the base class watches; the subclass passes 0.
   */
  protected MyActivityPointsExchangerHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat flTop, GridLayout layoutPointTask,
      SlidingScaleTabLayout tabLayout, RTextView tvMyPointsTop, ChildViewPager viewpager,
      WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.layoutPointTask = layoutPointTask;
    this.tabLayout = tabLayout;
    this.tvMyPointsTop = tvMyPointsTop;
    this.viewpager = viewpager;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static MyActivityPointsExchangerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityPointsExchangerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityPointsExchangerHomeBinding>inflateInternal(inflater, R.layout.my_activity_points_exchanger_home, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityPointsExchangerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityPointsExchangerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyActivityPointsExchangerHomeBinding>inflateInternal(inflater, R.layout.my_activity_points_exchanger_home, null, false, component);
  }

  public static MyActivityPointsExchangerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityPointsExchangerHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up as the root of my_activity_points_exchanger_home before casting it to this
    // type.
    return (MyActivityPointsExchangerHomeBinding)bind(component, view, R.layout.my_activity_points_exchanger_home);
  }
}
