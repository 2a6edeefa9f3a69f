/*
 * Holds typed references to the views of the study_dialog_promotion_course_v2 layout, and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * factory without a component argument passes the default binding component to the overload that
 * takes one. That overload hands the layout id to the shared ViewDataBinding machinery, which
 * builds the concrete subclass. The subclass then supplies the view references through the
 * protected constructor. The fields are final and set once, so they stay tied to one view tree for
 * the life of the binding.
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

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

public abstract class StudyDialogPromotionCourseV2Binding extends ViewDataBinding {
  @NonNull
  public final RTextView btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RFrameLayout flContent;

  @NonNull
  public final RImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGuide;

  @NonNull
  public final View viewTimeDivider;

  /**
   * The view arguments come in field-declaration order, not layout order, and a subclass must pass
   * them in exactly this sequence. Four of them (tvName, tvPrice, tvTime, tvTitle) are all
   * TextView, so swapping two of them would still compile but bind the wrong views.
   */
  protected StudyDialogPromotionCourseV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnBuy, ImageView btnClose, RFrameLayout flContent,
      RImageView ivImage, TextView tvName, TextView tvPrice, TextView tvTime, TextView tvTitle,
      View vGuide, View viewTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.flContent = flContent;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vGuide = vGuide;
    this.viewTimeDivider = viewTimeDivider;
  }

  @NonNull
  public static StudyDialogPromotionCourseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyDialogPromotionCourseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, and the concrete binding class comes from that
    // id, so the returned object is of this type.
    return ViewDataBinding.<StudyDialogPromotionCourseV2Binding>inflateInternal(inflater, R.layout.study_dialog_promotion_course_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDialogPromotionCourseV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view receives no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyDialogPromotionCourseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyDialogPromotionCourseV2Binding>inflateInternal(inflater, R.layout.study_dialog_promotion_course_v2, null, false, component);
  }

  public static StudyDialogPromotionCourseV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyDialogPromotionCourseV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding lookup is keyed by this layout's id.
    return (StudyDialogPromotionCourseV2Binding)bind(component, view, R.layout.study_dialog_promotion_course_v2);
  }
}
