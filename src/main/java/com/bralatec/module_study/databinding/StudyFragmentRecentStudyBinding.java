/*
 * Holds typed references to the study_fragment_recent_study layout. That layout contains two
 * RecyclerViews, two ConstraintLayout groups each made of an ImageView and a TextView, a
 * CoordinatorLayout, a refresh layout with a LinearLayout container, and two divider-style views.
 * Static factories inflate the layout or wrap an existing view; overloads without a component use
 * the default binding component. The layout id sent to the ViewDataBinding machinery selects the
 * concrete subclass, which fills all thirteen final fields through the protected constructor. In
 * the concrete subclass shown here, smartRefreshLayout is the layout's root view and the other
 * views sit beneath it.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_study.R;

public abstract class StudyFragmentRecentStudyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  @NonNull
  public final ConstraintLayout searchAboutEmptyParent;

  @NonNull
  public final ImageView searchCommonEmptyImage;

  @NonNull
  public final TextView searchCommonEmptyTips;

  @NonNull
  public final CoordinatorLayout searchCourseBottomParent;

  @NonNull
  public final ImageView searchRecommendEmptyImage;

  @NonNull
  public final ConstraintLayout searchRecommendEmptyParent;

  @NonNull
  public final TextView searchRecommendEmptyTips;

  @NonNull
  public final View searchStudySplit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout smartRefreshLayoutContainer;

  @NonNull
  public final TextView studyTitleSplit;

  /**
   * Subclasses must pass the views in exactly this order. Several share a type: two RecyclerViews,
   * two ConstraintLayouts, two ImageViews and three TextViews. A swap within any of these groups
   * compiles but binds the wrong view, for example exchanging recyclerView and
   * recyclerViewRecommend.
   */
  protected StudyFragmentRecentStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewRecommend,
      ConstraintLayout searchAboutEmptyParent, ImageView searchCommonEmptyImage,
      TextView searchCommonEmptyTips, CoordinatorLayout searchCourseBottomParent,
      ImageView searchRecommendEmptyImage, ConstraintLayout searchRecommendEmptyParent,
      TextView searchRecommendEmptyTips, View searchStudySplit,
      SmartRefreshLayout smartRefreshLayout, LinearLayout smartRefreshLayoutContainer,
      TextView studyTitleSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.searchAboutEmptyParent = searchAboutEmptyParent;
    this.searchCommonEmptyImage = searchCommonEmptyImage;
    this.searchCommonEmptyTips = searchCommonEmptyTips;
    this.searchCourseBottomParent = searchCourseBottomParent;
    this.searchRecommendEmptyImage = searchRecommendEmptyImage;
    this.searchRecommendEmptyParent = searchRecommendEmptyParent;
    this.searchRecommendEmptyTips = searchRecommendEmptyTips;
    this.searchStudySplit = searchStudySplit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayoutContainer = smartRefreshLayoutContainer;
    this.studyTitleSplit = studyTitleSplit;
  }

  @NonNull
  public static StudyFragmentRecentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentRecentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding class created for it, so the
    // result has this type.
    return ViewDataBinding.<StudyFragmentRecentStudyBinding>inflateInternal(inflater, R.layout.study_fragment_recent_study, root, attachToRoot, component);
  }

  @NonNull
  public static StudyFragmentRecentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view receives no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentRecentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentRecentStudyBinding>inflateInternal(inflater, R.layout.study_fragment_recent_study, null, false, component);
  }

  public static StudyFragmentRecentStudyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyFragmentRecentStudyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding is chosen by this layout's id.
    return (StudyFragmentRecentStudyBinding)bind(component, view, R.layout.study_fragment_recent_study);
  }
}
