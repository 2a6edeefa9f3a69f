/*
 * Holds references to a RecyclerView and the refresh layout of the study_fragment_major_quick
 * layout, with static factories that inflate the layout or wrap an existing view. Overloads
 * without a component use the default binding component, and the ViewDataBinding machinery selects
 * the concrete subclass by layout id; that subclass fills the two final fields through the
 * protected constructor.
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
import com.bralatec.module_study.R;

public abstract class StudyFragmentMajorQuickBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The two views are of different types, so passing them in the wrong order fails at compile
   * time.
   */
  protected StudyFragmentMajorQuickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvClassify, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvClassify = rvClassify;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static StudyFragmentMajorQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentMajorQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentMajorQuickBinding>inflateInternal(inflater, R.layout.study_fragment_major_quick, root, attachToRoot, component);
  }

  @NonNull
  public static StudyFragmentMajorQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentMajorQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentMajorQuickBinding>inflateInternal(inflater, R.layout.study_fragment_major_quick, null, false, component);
  }

  public static StudyFragmentMajorQuickBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyFragmentMajorQuickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is resolved from this layout's id.
    return (StudyFragmentMajorQuickBinding)bind(component, view, R.layout.study_fragment_major_quick);
  }
}
