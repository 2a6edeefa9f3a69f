/*
 * Exposes the one recycler view of the fragment_oral_camp_courses layout as the typed field
 * rvCourses. Static factories build the binding either by inflating that layout or by attaching to
 * an existing view. The short overloads fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take a component explicitly.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.module_study.R;

public abstract class FragmentOralCampCoursesBinding extends ViewDataBinding {
  public final FixedRecyclerView rvCourses;

  /**
   * A concrete subclass calls this after mapping the views, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentOralCampCoursesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixedRecyclerView rvCourses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCourses = rvCourses;
  }

  public static FragmentOralCampCoursesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOralCampCoursesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The new view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOralCampCoursesBinding>inflateInternal(inflater, R.layout.fragment_oral_camp_courses, root, attachToRoot, component);
  }

  public static FragmentOralCampCoursesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOralCampCoursesBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and false, the view is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentOralCampCoursesBinding>inflateInternal(inflater, R.layout.fragment_oral_camp_courses, null, false, component);
  }

  public static FragmentOralCampCoursesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOralCampCoursesBinding bind(View view, Object component) {
    // The cast assumes that the binding found for this layout id is of this type.
    return (FragmentOralCampCoursesBinding)bind(component, view, R.layout.fragment_oral_camp_courses);
  }
}
