/*
 * Holds references to the nine id-bearing views of the activity_oral_camp_3 layout, including a
 * FixedRecyclerView, rvCampCourses, and a LabelsView. The fields are final and non-null, and a
 * subclass constructor assigns each of them once. inflate builds the layout and bind wraps an
 * existing root view. Each short overload fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated form that takes an explicit component.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.module_study.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOralCamp3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCampImage;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayoutCompat layoutContentContainer;

  @NonNull
  public final LinearLayoutCompat layoutTitleBar;

  @NonNull
  public final FixedRecyclerView rvCampCourses;

  @NonNull
  public final HorizontalScrollView scrollviewLabelContainer;

  @NonNull
  public final TextView tvTitleCn;

  @NonNull
  public final TextView tvTitleEn;

  @NonNull
  public final LabelsView viewCampCourseLabels;

  /**
   * Parameters follow alphabetical field order, so rvCampCourses sits fifth, between
   * layoutTitleBar and scrollviewLabelContainer. A subclass must pass the view from the matching
   * slot for each parameter.
   */
  protected ActivityOralCamp3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCampImage, ImageView ivNavBack, LinearLayoutCompat layoutContentContainer,
      LinearLayoutCompat layoutTitleBar, FixedRecyclerView rvCampCourses,
      HorizontalScrollView scrollviewLabelContainer, TextView tvTitleCn, TextView tvTitleEn,
      LabelsView viewCampCourseLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCampImage = ivCampImage;
    this.ivNavBack = ivNavBack;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.rvCampCourses = rvCampCourses;
    this.scrollviewLabelContainer = scrollviewLabelContainer;
    this.tvTitleCn = tvTitleCn;
    this.tvTitleEn = tvTitleEn;
    this.viewCampCourseLabels = viewCampCourseLabels;
  }

  @NonNull
  public static ActivityOralCamp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOralCamp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads and bind name the same layout id, so a rename of the
    // layout must be made in each place.
    return ViewDataBinding.<ActivityOralCamp3Binding>inflateInternal(inflater, R.layout.activity_oral_camp_3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOralCamp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOralCamp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, leaving the inflated view unattached.
    return ViewDataBinding.<ActivityOralCamp3Binding>inflateInternal(inflater, R.layout.activity_oral_camp_3, null, false, component);
  }

  public static ActivityOralCamp3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOralCamp3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base bind resolves for view and this layout id.
    return (ActivityOralCamp3Binding)bind(component, view, R.layout.activity_oral_camp_3);
  }
}
