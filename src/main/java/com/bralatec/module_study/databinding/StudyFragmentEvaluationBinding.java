/*
 * Holds typed references to the views of the study_fragment_evaluation layout: a list, a pointer
 * image inside its own frame, two text views and a confirm button. Static factories inflate that
 * layout or wrap an existing view. Overloads without a component fall back to the default binding
 * component, and the layout id passed to the ViewDataBinding machinery selects the concrete
 * subclass, which fills the final fields through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

public abstract class StudyFragmentEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnOk;

  @NonNull
  public final FrameLayout flPointerContainer;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvLevel;

  /**
   * Subclasses must pass the views in this exact order. tvEvaluation and tvLevel share the
   * TextView type, so swapping them would compile silently.
   */
  protected StudyFragmentEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnOk, FrameLayout flPointerContainer, ImageView ivPointer,
      RecyclerView rvLevel, TextView tvEvaluation, TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.flPointerContainer = flPointerContainer;
    this.ivPointer = ivPointer;
    this.rvLevel = rvLevel;
    this.tvEvaluation = tvEvaluation;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static StudyFragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentEvaluationBinding>inflateInternal(inflater, R.layout.study_fragment_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static StudyFragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentEvaluationBinding>inflateInternal(inflater, R.layout.study_fragment_evaluation, null, false, component);
  }

  public static StudyFragmentEvaluationBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component; the cast in the
    // overload relies on the lookup being keyed by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyFragmentEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyFragmentEvaluationBinding)bind(component, view, R.layout.study_fragment_evaluation);
  }
}
