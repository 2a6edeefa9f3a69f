/*
 * Holds a layout's views as typed, non-null fields: a top bar, buttons, text views, two row
 * containers and a RecyclerView. It also offers static ways to get a binding. A concrete subclass
 * maps the inflated tree and passes the views to the constructor, which stores each one once.
 * Inflate and bind overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads reach inflateInternal or the
 * component-aware bind with study_activity_quick_customized.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityQuickCustomizedBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnEvaluation;

  @NonNull
  public final RTextView btnOk;

  @NonNull
  public final RTextView btnTest;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final RLinearLayout llTest;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * The views must arrive in parameter order, and the subclass matches it by casting from its slot
   * array. _localFieldCount tells the base class how many observable fields exist.
   */
  protected StudyActivityQuickCustomizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnEvaluation, RTextView btnOk, RTextView btnTest,
      LinearLayout llEvaluation, RLinearLayout llTest, RecyclerView rvLevel, TextView tvEvaluation,
      TextView tvLevel, TextView tvTitle, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEvaluation = btnEvaluation;
    this.btnOk = btnOk;
    this.btnTest = btnTest;
    this.llEvaluation = llEvaluation;
    this.llTest = llTest;
    this.rvLevel = rvLevel;
    this.tvEvaluation = tvEvaluation;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityQuickCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityQuickCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityQuickCustomizedBinding>inflateInternal(inflater, R.layout.study_activity_quick_customized, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityQuickCustomizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityQuickCustomizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no parent layout parameters.
    return ViewDataBinding.<StudyActivityQuickCustomizedBinding>inflateInternal(inflater, R.layout.study_activity_quick_customized, null, false, component);
  }

  public static StudyActivityQuickCustomizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityQuickCustomizedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout resource, which the lookup keys on.
    return (StudyActivityQuickCustomizedBinding)bind(component, view, R.layout.study_activity_quick_customized);
  }
}
