/*
 * Wraps the layout_study_guide_header_banner layout and exposes its single Banner view as a field.
 * The inflate overloads create the view tree, either detached or under a given parent. The bind
 * overloads wrap a tree that already exists. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated versions.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;
import com.youth.banner.Banner;

public abstract class LayoutStudyGuideHeaderBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * The subclass finds the Banner in the tree and supplies it here; _localFieldCount goes to the
   * base class for tracking observable fields.
   */
  protected LayoutStudyGuideHeaderBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static LayoutStudyGuideHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyGuideHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStudyGuideHeaderBannerBinding>inflateInternal(inflater, R.layout.layout_study_guide_header_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyGuideHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyGuideHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<LayoutStudyGuideHeaderBannerBinding>inflateInternal(inflater, R.layout.layout_study_guide_header_banner, null, false, component);
  }

  public static LayoutStudyGuideHeaderBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStudyGuideHeaderBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base class builds for this layout id, so the view must come from
    // layout_study_guide_header_banner.
    return (LayoutStudyGuideHeaderBannerBinding)bind(component, view, R.layout.layout_study_guide_header_banner);
  }
}
