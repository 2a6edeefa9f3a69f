/*
 * Gives typed access to the views of the study_activity_plan_setting layout, either by inflating
 * that layout or by attaching to a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on. The remaining overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.study_activity_plan_setting. The
 * constructor just stores the references that the concrete subclass hands it.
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

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_common.dialog.wheel.WheelView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityPlanSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commonLayoutConfirm;

  @NonNull
  public final RConstraintLayout conCount;

  @NonNull
  public final RLinearLayout cvInfo;

  /**
   * Binding of the included study_layout_words_status layout rather than a view; the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final StudyLayoutWordsStatusBinding info;

  @NonNull
  public final ImageView ivWheelViewTag;

  @NonNull
  public final ImageView studyIvConfirmBg;

  @NonNull
  public final TextView studyTvConfrim;

  @NonNull
  public final TextView tvWheelViewTitle;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Every field is final and set once here. _localFieldCount passes to ViewDataBinding unchanged,
   * and the subclass gives 1 for its single observed nested binding.
   */
  protected StudyActivityPlanSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout commonLayoutConfirm, RConstraintLayout conCount,
      RLinearLayout cvInfo, StudyLayoutWordsStatusBinding info, ImageView ivWheelViewTag,
      ImageView studyIvConfirmBg, TextView studyTvConfrim, TextView tvWheelViewTitle,
      WheelView wheelView, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLayoutConfirm = commonLayoutConfirm;
    this.conCount = conCount;
    this.cvInfo = cvInfo;
    this.info = info;
    this.ivWheelViewTag = ivWheelViewTag;
    this.studyIvConfirmBg = studyIvConfirmBg;
    this.studyTvConfrim = studyTvConfrim;
    this.tvWheelViewTitle = tvWheelViewTitle;
    this.wheelView = wheelView;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the inflated root to root, while false uses root only for layout parameters, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityPlanSettingBinding>inflateInternal(inflater, R.layout.study_activity_plan_setting, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<StudyActivityPlanSettingBinding>inflateInternal(inflater, R.layout.study_activity_plan_setting, null, false, component);
  }

  public static StudyActivityPlanSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityPlanSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of an inflation of this layout.
    return (StudyActivityPlanSettingBinding)bind(component, view, R.layout.study_activity_plan_setting);
  }
}
