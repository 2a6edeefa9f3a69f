/*
 * Gives typed access to the views of the study_activity_pay_result layout, either by inflating
 * that layout or by attaching to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.study_activity_pay_result. The constructor only stores the references it is given, so
 * the concrete subclass decides which mapped view fills each field.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_study.R;

public abstract class StudyActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout courseRefresh;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * A nested binding for the included layout rather than a plain view; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final StudyShowJoinGroupInfoBinding layoutJoinGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final RTextView tvOrder;

  @NonNull
  public final RTextView tvOther;

  @NonNull
  public final TextView tvSuccess;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields; the
   * subclass passes 1.
   */
  protected StudyActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout courseRefresh, Guideline guidelineVertical,
      StudyShowJoinGroupInfoBinding layoutJoinGroup, RecyclerView recyclerView, TextView tvFail,
      TextView tvLike, RTextView tvOrder, RTextView tvOther, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRefresh = courseRefresh;
    this.guidelineVertical = guidelineVertical;
    this.layoutJoinGroup = layoutJoinGroup;
    this.recyclerView = recyclerView;
    this.tvFail = tvFail;
    this.tvLike = tvLike;
    this.tvOrder = tvOrder;
    this.tvOther = tvOther;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static StudyActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new root to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityPayResultBinding>inflateInternal(inflater, R.layout.study_activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<StudyActivityPayResultBinding>inflateInternal(inflater, R.layout.study_activity_pay_result, null, false, component);
  }

  public static StudyActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of an inflation of this layout.
    return (StudyActivityPayResultBinding)bind(component, view, R.layout.study_activity_pay_result);
  }
}
