/*
 * Exposes the views of the my-target header V2 layout as thirteen final fields: a stage area with
 * its background, three stage images, a badge and a colour bar, a target row, a RecyclerView of
 * cards and four text views. The binding comes from inflating study_layout_my_target_header_v2 or
 * from binding a view already inflated from it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with that layout id, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the looked-up views to the
 * constructor, and after that the fields never change.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.module_study.R;

public abstract class StudyLayoutMyTargetHeaderV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStage;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivColourBar;

  /**
   * The three stage images are separate fields, so code picks one by name rather than by index.
   */
  @NonNull
  public final ImageView ivStage1;

  @NonNull
  public final ImageView ivStage2;

  @NonNull
  public final ImageView ivStage3;

  @NonNull
  public final ImageView ivStageBg;

  @NonNull
  public final RLinearLayout llTarget;

  /**
   * As with any RecyclerView, it shows no items until code sets a layout manager and an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView rvVipCard;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTargetName2;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Views arrive in the order the fields are declared, and each is stored as passed, without
   * checks.
   */
  protected StudyLayoutMyTargetHeaderV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStage, ImageView ivBadge, ImageView ivColourBar,
      ImageView ivStage1, ImageView ivStage2, ImageView ivStage3, ImageView ivStageBg,
      RLinearLayout llTarget, RecyclerView rvVipCard, TextView tvSlogan, TextView tvTargetName,
      TextView tvTargetName2, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStage = clStage;
    this.ivBadge = ivBadge;
    this.ivColourBar = ivColourBar;
    this.ivStage1 = ivStage1;
    this.ivStage2 = ivStage2;
    this.ivStage3 = ivStage3;
    this.ivStageBg = ivStageBg;
    this.llTarget = llTarget;
    this.rvVipCard = rvVipCard;
    this.tvSlogan = tvSlogan;
    this.tvTargetName = tvTargetName;
    this.tvTargetName2 = tvTargetName2;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static StudyLayoutMyTargetHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the layout parameters, and attachToRoot decides whether the header is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMyTargetHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutMyTargetHeaderV2Binding>inflateInternal(inflater, R.layout.study_layout_my_target_header_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyLayoutMyTargetHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMyTargetHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<StudyLayoutMyTargetHeaderV2Binding>inflateInternal(inflater, R.layout.study_layout_my_target_header_v2, null, false, component);
  }

  public static StudyLayoutMyTargetHeaderV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutMyTargetHeaderV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this header layout; the layout id picks the binding class behind
    // the cast.
    return (StudyLayoutMyTargetHeaderV2Binding)bind(component, view, R.layout.study_layout_my_target_header_v2);
  }
}
