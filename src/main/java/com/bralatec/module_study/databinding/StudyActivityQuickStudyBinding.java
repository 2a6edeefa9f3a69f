/*
 * Declares the typed holder for the quick-study layout: one final field per view with an id, plus
 * static entry points that inflate that layout or attach to a copy that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and
 * every bind overload ends in the base class bind lookup, so the data binding runtime picks the
 * concrete subclass that fills the fields. Each field is set once in the constructor and never
 * reassigned, so it stays valid for the life of the inflated view tree.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;

public abstract class StudyActivityQuickStudyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBarNavBack;

  /**
   * The outermost view of the layout; the subclass fills it from the root slot of the mapped
   * views, not from an id lookup.
   */
  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout refreshLayoutParent;

  @NonNull
  public final RTextView tvActionStart;

  @NonNull
  public final TextView tvQuickStudyHint;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Arguments are stored by position; two parameters are TextViews, so swapping them at a call
   * site still compiles but wires each view to the wrong field.
   */
  protected StudyActivityQuickStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBarNavBack, ResizeLinearLayout layoutRoot, RadiusCardView radiusCardViewHome,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout refreshLayoutParent,
      RTextView tvActionStart, TextView tvQuickStudyHint, TextView tvTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBarNavBack = ivTitleBarNavBack;
    this.layoutRoot = layoutRoot;
    this.radiusCardViewHome = radiusCardViewHome;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutParent = refreshLayoutParent;
    this.tvActionStart = tvActionStart;
    this.tvQuickStudyHint = tvQuickStudyHint;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @NonNull
  public static StudyActivityQuickStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyBinding>inflateInternal(inflater, R.layout.study_activity_quick_study, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityQuickStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout params declared on the root element and
    // attaches nothing, so the caller adds getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_quick_study, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StudyActivityQuickStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickStudyBinding>inflateInternal(inflater, R.layout.study_activity_quick_study, null, false, component);
  }

  /**
   * The view must be the root of an inflated copy of this layout, because the cast in the overload
   * below expects a binding of this class back.
   */
  public static StudyActivityQuickStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StudyActivityQuickStudyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StudyActivityQuickStudyBinding)bind(component, view, R.layout.study_activity_quick_study);
  }
}
