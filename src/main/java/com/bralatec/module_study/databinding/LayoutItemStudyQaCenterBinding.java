/*
 * Gives typed access to nine views of the study Q&A center item layout. These are a target name
 * label, a flexbox of three stage labels plus a stage title and description, a course list and a
 * buy-course action row. They are created by inflating the layout or by binding a view already
 * inflated from it. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and fills each final field once.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

public abstract class LayoutItemStudyQaCenterBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout layoutActionBuyCourse;

  /**
   * Holds tvStudyStage1 to tvStudyStage3, which are also exposed as separate fields, so callers
   * can reach the stage labels either directly or through this container.
   */
  @NonNull
  public final FlexboxLayout layoutStudyStageContainer;

  /**
   * The list view only; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final TextView tvStudyStage;

  /**
   * The three numbered stage labels are RTextView, while tvStudyStage and tvStudyStageDesc are
   * plain TextView.
   */
  @NonNull
  public final RTextView tvStudyStage1;

  @NonNull
  public final RTextView tvStudyStage2;

  @NonNull
  public final RTextView tvStudyStage3;

  @NonNull
  public final TextView tvStudyStageDesc;

  @NonNull
  public final RTextView tvStudyTargetName;

  /**
   * The parameter order is alphabetical by field name, and the subclass passes its bindings slots
   * in this same order.
   */
  protected LayoutItemStudyQaCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout layoutActionBuyCourse,
      FlexboxLayout layoutStudyStageContainer, RecyclerView rvCourses, TextView tvStudyStage,
      RTextView tvStudyStage1, RTextView tvStudyStage2, RTextView tvStudyStage3,
      TextView tvStudyStageDesc, RTextView tvStudyTargetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionBuyCourse = layoutActionBuyCourse;
    this.layoutStudyStageContainer = layoutStudyStageContainer;
    this.rvCourses = rvCourses;
    this.tvStudyStage = tvStudyStage;
    this.tvStudyStage1 = tvStudyStage1;
    this.tvStudyStage2 = tvStudyStage2;
    this.tvStudyStage3 = tvStudyStage3;
    this.tvStudyStageDesc = tvStudyStageDesc;
    this.tvStudyTargetName = tvStudyTargetName;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static LayoutItemStudyQaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root.
    return ViewDataBinding.<LayoutItemStudyQaCenterBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_center, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyQaCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStudyQaCenterBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_center, null, false, component);
  }

  public static LayoutItemStudyQaCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyQaCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutItemStudyQaCenterBinding)bind(component, view, R.layout.layout_item_study_qa_center);
  }
}
