/*
 * Exposes the views of the study guide fragment layout: a background image, a refresh layout, a
 * RecyclerView and a plain View named top. The binding is built by inflating study_guide_fragment
 * or by binding an existing root view. Every inflate path reaches ViewDataBinding.inflateInternal
 * with that layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and assigned once, from views the
 * concrete subclass has looked up.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.module_study.R;

public abstract class StudyGuideFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivBg;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View top;

  protected StudyGuideFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivBg, FixedRecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.top = top;
  }

  @NonNull
  public static StudyGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the fragment view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyGuideFragmentBinding>inflateInternal(inflater, R.layout.study_guide_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StudyGuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and the
    // caller must attach it.
    return ViewDataBinding.<StudyGuideFragmentBinding>inflateInternal(inflater, R.layout.study_guide_fragment, null, false, component);
  }

  public static StudyGuideFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyGuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a study_guide_fragment layout for this cast to hold.
    return (StudyGuideFragmentBinding)bind(component, view, R.layout.study_guide_fragment);
  }
}
