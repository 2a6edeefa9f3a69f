/*
 * Gives typed access to six views of the activity_study_qa layout, with static factories that
 * inflate the layout or bind an existing view of it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_study_qa. A
 * subclass passes the views it finds to the protected constructor, which stores them in final
 * fields.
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

import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;

public abstract class ActivityStudyQaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBarNavBack;

  /**
   * Root of the layout, typed as the resizing layout from the video module.
   */
  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayoutParent;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * The views arrive in alphabetical order of field name after the observable-field count, and a
   * subclass must match that order exactly.
   */
  protected ActivityStudyQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBarNavBack, ResizeLinearLayout layoutRoot,
      RadiusCardView radiusCardViewHome, RecyclerView recyclerView, LinearLayout refreshLayoutParent,
      TextView tvTitleBarTitle) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBarNavBack = ivTitleBarNavBack;
    this.layoutRoot = layoutRoot;
    this.radiusCardViewHome = radiusCardViewHome;
    this.recyclerView = recyclerView;
    this.refreshLayoutParent = refreshLayoutParent;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @NonNull
  public static ActivityStudyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_qa, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityStudyQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_qa, null, false, component)
      ;
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static ActivityStudyQaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyQaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view and layout id is an ActivityStudyQaBinding.
    return (ActivityStudyQaBinding)bind(component, view, R.layout.activity_study_qa);
  }
}
