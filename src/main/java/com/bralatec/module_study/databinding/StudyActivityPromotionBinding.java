/*
 * Holds a layout's views as typed, non-null fields and offers static ways to inflate or bind it.
 * Each field is set once by the constructor, which a concrete subclass calls after mapping the
 * view tree. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work through inflateInternal with this layout resource. bind
 * follows the same pattern for a view that already exists.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

public abstract class StudyActivityPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGiveUp;

  @NonNull
  public final LinearLayout btnOpen;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final RTextView tvTargetName;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views must arrive in
   * parameter order, which the subclass matches by casting from its slot array.
   */
  protected StudyActivityPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGiveUp, LinearLayout btnOpen, ConstraintLayout clContent,
      Guideline gLine, ImageView ivPoster, ProgressBar pbLoading, TextView tvCountDown,
      TextView tvMsg, RTextView tvTargetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGiveUp = btnGiveUp;
    this.btnOpen = btnOpen;
    this.clContent = clContent;
    this.gLine = gLine;
    this.ivPoster = ivPoster;
    this.pbLoading = pbLoading;
    this.tvCountDown = tvCountDown;
    this.tvMsg = tvMsg;
    this.tvTargetName = tvTargetName;
  }

  @NonNull
  public static StudyActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityPromotionBinding>inflateInternal(inflater, R.layout.study_activity_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<StudyActivityPromotionBinding>inflateInternal(inflater, R.layout.study_activity_promotion, null, false, component);
  }

  public static StudyActivityPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view. The cast holds only when that view came
    // from study_activity_promotion.
    return (StudyActivityPromotionBinding)bind(component, view, R.layout.study_activity_promotion);
  }
}
