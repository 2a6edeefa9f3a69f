/*
 * Exposes the nine id-bearing views of the activity_oral_camp_3_2 layout as public final fields. A
 * subclass fixes these fields at construction after it has found and cast each view. Callers get
 * an instance by inflating the layout or by binding an existing root view of it. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms, which call ViewDataBinding's inflateInternal or bind with the layout id.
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

import com.bralatec.lib_base.view.ChildViewPager;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.module_study.R;

@SuppressWarnings("unchecked")
public abstract class ActivityOralCamp32Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCampImage;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayoutCompat layoutContentContainer;

  @NonNull
  public final LinearLayoutCompat layoutTitleBar;

  @NonNull
  public final HorizontalScrollView scrollviewLabelContainer;

  @NonNull
  public final TextView tvTitleCn;

  @NonNull
  public final TextView tvTitleEn;

  @NonNull
  public final LabelsView viewCampCourseLabels;

  @NonNull
  public final ChildViewPager viewPager;

  /**
   * Parameters come in alphabetical field order, and the subclass must match it when passing views
   * from its bindings array. The two LinearLayoutCompat parameters and the two TextView parameters
   * share types, so the compiler cannot catch a swap between them.
   */
  protected ActivityOralCamp32Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCampImage, ImageView ivNavBack, LinearLayoutCompat layoutContentContainer,
      LinearLayoutCompat layoutTitleBar, HorizontalScrollView scrollviewLabelContainer,
      TextView tvTitleCn, TextView tvTitleEn, LabelsView viewCampCourseLabels,
      ChildViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCampImage = ivCampImage;
    this.ivNavBack = ivNavBack;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.scrollviewLabelContainer = scrollviewLabelContainer;
    this.tvTitleCn = tvTitleCn;
    this.tvTitleEn = tvTitleEn;
    this.viewCampCourseLabels = viewCampCourseLabels;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOralCamp32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOralCamp32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOralCamp32Binding>inflateInternal(inflater, R.layout.activity_oral_camp_3_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOralCamp32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOralCamp32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityOralCamp32Binding>inflateInternal(inflater, R.layout.activity_oral_camp_3_2, null, false, component);
  }

  public static ActivityOralCamp32Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOralCamp32Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout.
    return (ActivityOralCamp32Binding)bind(component, view, R.layout.activity_oral_camp_3_2);
  }
}
