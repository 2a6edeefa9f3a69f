/*
 * Exposes the views of the study_activity_course_classify layout as typed final fields: two
 * horizontally scrolling label rows, a count text, a refreshable RecyclerView and a top bar. The
 * static inflate methods create a new tree from the layout, and bind wraps a tree that already
 * exists. Both go through ViewDataBinding, which constructs the concrete subclass; that subclass
 * passes each view into the protected constructor, which stores it once.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityCourseClassifyBinding extends ViewDataBinding {
  /**
   * Each field below is final and set once in the constructor. labelsClassify1 and labelsClassify2
   * each sit inside their own HorizontalScrollView (hsView1 and hsView2), so a long label row
   * scrolls sideways.
   */
  @NonNull
  public final ImageView flTop;

  @NonNull
  public final HorizontalScrollView hsView1;

  @NonNull
  public final HorizontalScrollView hsView2;

  @NonNull
  public final LabelsView labelsClassify1;

  @NonNull
  public final LabelsView labelsClassify2;

  @NonNull
  public final LinearLayout layoutContentContainer;

  /**
   * Sits inside smartRefreshLayout; refresh gestures are handled by that parent, not by the list
   * itself.
   */
  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * View parameters must come in field declaration order, because the subclass passes them
   * positionally; swapping two of the same type, such as hsView1 and hsView2, would still compile
   * but bind the wrong views.
   */
  protected StudyActivityCourseClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flTop, HorizontalScrollView hsView1,
      HorizontalScrollView hsView2, LabelsView labelsClassify1, LabelsView labelsClassify2,
      LinearLayout layoutContentContainer, RecyclerView rvCourse,
      SmartRefreshLayout smartRefreshLayout, TextView tvNumber, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.hsView1 = hsView1;
    this.hsView2 = hsView2;
    this.labelsClassify1 = labelsClassify1;
    this.labelsClassify2 = labelsClassify2;
    this.layoutContentContainer = layoutContentContainer;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNumber = tvNumber;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static StudyActivityCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; when attachToRoot is false, root only lends layout
    // parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.study_activity_course_classify and returns the binding for
    // its root.
    return ViewDataBinding.<StudyActivityCourseClassifyBinding>inflateInternal(inflater, R.layout.study_activity_course_classify, root, attachToRoot, component);
  }

  @NonNull
  public static StudyActivityCourseClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view comes back detached and the caller must add
    // it to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityCourseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityCourseClassifyBinding>inflateInternal(inflater, R.layout.study_activity_course_classify, null, false, component);
  }

  @NonNull
  public static StudyActivityCourseClassifyBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, so the fields refer to existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityCourseClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's protected static bind, not to this
    // class; its base-type result is cast to this binding.
    return (StudyActivityCourseClassifyBinding)bind(component, view, R.layout.study_activity_course_classify);
  }
}
