/*
 * Holds typed references to the six identified views of the study_activity_news_list layout and
 * supplies static inflate and bind factories for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads in
 * ViewDataBinding.bind, each using the default component when none is supplied.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityNewsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView flTop;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Each view is stored exactly as given, so a subclass must pass the six views in this order and
   * with these types after the observed-field count.
   */
  protected StudyActivityNewsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ImageView flTop, LinearLayout llPublish,
      RecyclerView rvNews, SmartRefreshLayout smartRefreshLayout, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flTop = flTop;
    this.llPublish = llPublish;
    this.rvNews = rvNews;
    this.smartRefreshLayout = smartRefreshLayout;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudyActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityNewsListBinding>inflateInternal(inflater, R.layout.study_activity_news_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StudyActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityNewsListBinding>inflateInternal(inflater, R.layout.study_activity_news_list, null, false, component);
  }

  @NonNull
  public static StudyActivityNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyActivityNewsListBinding)bind(component, view, R.layout.study_activity_news_list);
  }
}
