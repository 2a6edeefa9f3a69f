/*
 * Exposes the nine views of the list_item_qa_course layout as final fields. These are the same
 * views as ListItemOralCampCourseBinding, minus its RLinearLayout. The inflate overloads create a
 * fresh row tree, and the bind overloads wrap an existing one; both return a binding for
 * R.layout.list_item_qa_course. Overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated ones. The subclass passes the located views into the
 * protected constructor.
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
import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.module_study.R;

public abstract class ListItemQaCourseBinding extends ViewDataBinding {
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
  public final TextView tvHour;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments are stored by position into the fields in declaration order, so a subclass must
   * supply them in exactly this order.
   */
  protected ListItemQaCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivCourseCover, TextView ivCourseName, ImageView ivHour,
      RConstraintLayout layoutCourseContainer, FixedRecyclerView rvCourseComments, TextView tvHour,
      TextView tvNumber, TextView tvOriginalPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseCover = ivCourseCover;
    this.ivCourseName = ivCourseName;
    this.ivHour = ivHour;
    this.layoutCourseContainer = layoutCourseContainer;
    this.rvCourseComments = rvCourseComments;
    this.tvHour = tvHour;
    this.tvNumber = tvNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ListItemQaCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In an adapter, pass the parent with attachToRoot false so the row gets layout parameters but
    // RecyclerView stays in charge of attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQaCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides both which layout is inflated and which binding class the
    // base class builds.
    return ViewDataBinding.<ListItemQaCourseBinding>inflateInternal(inflater, R.layout.list_item_qa_course, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemQaCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemQaCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout attributes on the row root that need parent layout parameters are
    // not applied.
    return ViewDataBinding.<ListItemQaCourseBinding>inflateInternal(inflater, R.layout.list_item_qa_course, null, false, component);
  }

  public static ListItemQaCourseBinding bind(@NonNull View view) {
    // Reuses the default component; it may be null if none has been registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemQaCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_qa_course, since the cast relies on that layout id
    // matching the view's binding.
    return (ListItemQaCourseBinding)bind(component, view, R.layout.list_item_qa_course);
  }
}
