/*
 * Gives typed, non-null access to the id-bearing views of the study_me_fragment_v2 layout through
 * final fields set once in a protected constructor. Instances come from inflate, which builds the
 * views from that resource, or bind, which wraps an existing root. The overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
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

public abstract class StudyMeFragmentV2Binding extends ViewDataBinding {
  @NonNull
  public final RImageView ivActionCustomerService;

  @NonNull
  public final RImageView ivBg;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View top;

  /**
   * Arguments must follow the field order. The two RImageView parameters sit next to each other,
   * so swapping them would still compile but would put each view in the wrong field.
   */
  protected StudyMeFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivActionCustomerService, RImageView ivBg, FixedRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionCustomerService = ivActionCustomerService;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.top = top;
  }

  /**
   * With attachToRoot true the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static StudyMeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyMeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyMeFragmentV2Binding>inflateInternal(inflater, R.layout.study_me_fragment_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyMeFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyMeFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyMeFragmentV2Binding>inflateInternal(inflater, R.layout.study_me_fragment_v2, null, false, component);
  }

  /**
   * view should be the root of a hierarchy inflated from study_me_fragment_v2.
   */
  public static StudyMeFragmentV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyMeFragmentV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (StudyMeFragmentV2Binding)bind(component, view, R.layout.study_me_fragment_v2);
  }
}
