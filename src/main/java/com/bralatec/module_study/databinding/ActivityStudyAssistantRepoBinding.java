/*
 * Exposes nine typed view references for the activity_study_assistant_repo layout, together with
 * static factories that inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_study_assistant_repo. The subclass created for that layout passes the views it
 * finds to the protected constructor. Because the fields are final, a binding keeps the views it
 * was created with.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.REditText;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.bralatec.module_video.widget.ResizeLinearLayout;

public abstract class ActivityStudyAssistantRepoBinding extends ViewDataBinding {
  @NonNull
  public final REditText etSearchView;

  @NonNull
  public final ImageView ivTitleBarNavBack;

  /**
   * Root view of the layout, typed as the resizing layout from the video module.
   */
  @NonNull
  public final ResizeLinearLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutSearchSuggestionsParent;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayoutParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * After _localFieldCount, which tells the base class how many observable fields to track, the
   * views come in alphabetical order of field name. A subclass must pass them in exactly this
   * order.
   */
  protected ActivityStudyAssistantRepoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, REditText etSearchView, ImageView ivTitleBarNavBack,
      ResizeLinearLayout layoutRoot, FrameLayout layoutSearchSuggestionsParent,
      RadiusCardView radiusCardViewHome, RecyclerView recyclerView, LinearLayout refreshLayoutParent,
      TabLayout tabLayout, TextView tvTitleBarTitle) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchView = etSearchView;
    this.ivTitleBarNavBack = ivTitleBarNavBack;
    this.layoutRoot = layoutRoot;
    this.layoutSearchSuggestionsParent = layoutSearchSuggestionsParent;
    this.radiusCardViewHome = radiusCardViewHome;
    this.recyclerView = recyclerView;
    this.refreshLayoutParent = refreshLayoutParent;
    this.tabLayout = tabLayout;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityStudyAssistantRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyAssistantRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_assistant_repo, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ActivityStudyAssistantRepoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the new root gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyAssistantRepoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached; the caller must add it to a view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_study_assistant_repo, null, false, component)
      ;
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityStudyAssistantRepoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyAssistantRepoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast assumes the view
    // came from activity_study_assistant_repo.
    return (ActivityStudyAssistantRepoBinding)bind(component, view, R.layout.activity_study_assistant_repo);
  }
}
