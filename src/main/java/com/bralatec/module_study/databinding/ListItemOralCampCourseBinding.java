/*
 * Holds references to the ten views of the list_item_oral_camp_course layout, among them a cover
 * RImageView, several price and count TextViews, an RLinearLayout, and a FixedRecyclerView.
 * Callers get an instance either by inflating the layout through one of the inflate overloads or
 * by binding an existing row view through bind. Overloads that take no component look up
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call the
 * base class with R.layout.list_item_oral_camp_course, so every path ends in a binding for that
 * one layout.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.module_study.R;

public abstract class ListItemOralCampCourseBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivCourseCover;

  @NonNull
  public final TextView ivCourseName;

  @NonNull
  public final ImageView ivHour;

  @NonNull
  public final RConstraintLayout layoutCourseContainer;

  @NonNull
  public final FixedRecyclerView rvCourseComments;

  @NonNull
  public final RLinearLayout tvActionBuyCourse;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Subclasses must pass the views in exactly this parameter order, since each argument is stored
   * straight into the field of the same position; a swap would silently point, for example,
   * tvPrice at the original-price view.
   */
  protected ListItemOralCampCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivCourseCover, TextView ivCourseName, ImageView ivHour,
      RConstraintLayout layoutCourseContainer, FixedRecyclerView rvCourseComments,
      RLinearLayout tvActionBuyCourse, TextView tvHour, TextView tvNumber, TextView tvOriginalPrice,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseCover = ivCourseCover;
    this.ivCourseName = ivCourseName;
    this.ivHour = ivHour;
    this.layoutCourseContainer = layoutCourseContainer;
    this.rvCourseComments = rvCourseComments;
    this.tvActionBuyCourse = tvActionBuyCourse;
    this.tvHour = tvHour;
    this.tvNumber = tvNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ListItemOralCampCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows the usual call passes the parent ViewGroup with attachToRoot false, so the row
    // gets the parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOralCampCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_oral_camp_course and lets the base class create the matching binding;
    // component may be null.
    return ViewDataBinding.<ListItemOralCampCourseBinding>inflateInternal(inflater, R.layout.list_item_oral_camp_course, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOralCampCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOralCampCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the row root's own layout attributes that depend on a
    // parent are not applied.
    return ViewDataBinding.<ListItemOralCampCourseBinding>inflateInternal(inflater, R.layout.list_item_oral_camp_course, null, false, component);
  }

  public static ListItemOralCampCourseBinding bind(@NonNull View view) {
    // Wraps an already inflated row view instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOralCampCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_oral_camp_course, since that
    // layout id selects the binding built.
    return (ListItemOralCampCourseBinding)bind(component, view, R.layout.list_item_oral_camp_course);
  }
}
