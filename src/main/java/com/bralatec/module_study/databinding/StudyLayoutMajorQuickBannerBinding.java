/*
 * Wraps the major quick banner layout, whose only exposed view is a ConstraintLayout Guideline.
 * The binding is created by inflating study_layout_major_quick_banner or by binding a view already
 * inflated from it. The inflate overloads differ only in whether they attach to a parent and
 * whether a binding component is given. Without a component they use
 * DataBindingUtil.getDefaultComponent(), and every overload ends in
 * ViewDataBinding.inflateInternal.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyLayoutMajorQuickBannerBinding extends ViewDataBinding {
  /**
   * A Guideline is an invisible layout helper; holding it lets code move the guide and, with it,
   * the views constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  protected StudyLayoutMajorQuickBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
  }

  @NonNull
  public static StudyLayoutMajorQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the caller must add the root to root, though root still shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMajorQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutMajorQuickBannerBinding>inflateInternal(inflater, R.layout.study_layout_major_quick_banner, root, attachToRoot, component);
  }

  @NonNull
  public static StudyLayoutMajorQuickBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMajorQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout parameters for the root, so whichever
    // parent it is added to later supplies them.
    return ViewDataBinding.<StudyLayoutMajorQuickBannerBinding>inflateInternal(inflater, R.layout.study_layout_major_quick_banner, null, false, component);
  }

  public static StudyLayoutMajorQuickBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutMajorQuickBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; the layout id selects the binding type that is
    // cast here.
    return (StudyLayoutMajorQuickBannerBinding)bind(component, view, R.layout.study_layout_major_quick_banner);
  }
}
