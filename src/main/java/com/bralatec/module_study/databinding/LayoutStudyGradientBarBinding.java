/*
 * Gives typed access to the views of the layout_study_gradient_bar layout: one FrameLayout and two
 * TextViews. The static inflate methods build a new view tree from that layout, and the bind
 * methods attach to a tree that already exists. Each returns a binding whose final fields point at
 * those views. The overloads that take no component fetch DataBindingUtil's default component and
 * hand it to the deprecated overloads, which do the real work.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class LayoutStudyGradientBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutStudyGradientBar;

  @NonNull
  public final TextView tvGradientBarDesc;

  @NonNull
  public final TextView tvGradientBarTitle;

  /**
   * Only subclasses call this, passing the views they found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected LayoutStudyGradientBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutStudyGradientBar, TextView tvGradientBarDesc, TextView tvGradientBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStudyGradientBar = layoutStudyGradientBar;
    this.tvGradientBarDesc = tvGradientBarDesc;
    this.tvGradientBarTitle = tvGradientBarTitle;
  }

  @NonNull
  public static LayoutStudyGradientBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, root only supplies layout parameters and
    // the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyGradientBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStudyGradientBarBinding>inflateInternal(inflater, R.layout.layout_study_gradient_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyGradientBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyGradientBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new tree gets no parent layout parameters and stays
    // detached until the caller adds it.
    return ViewDataBinding.<LayoutStudyGradientBarBinding>inflateInternal(inflater, R.layout.layout_study_gradient_bar, null, false, component);
  }

  public static LayoutStudyGradientBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStudyGradientBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from layout_study_gradient_bar, because the
    // layout id passed here picks the binding class used for the cast.
    return (LayoutStudyGradientBarBinding)bind(component, view, R.layout.layout_study_gradient_bar);
  }
}
