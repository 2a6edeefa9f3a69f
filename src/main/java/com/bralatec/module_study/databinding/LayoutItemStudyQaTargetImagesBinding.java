/*
 * Gives typed handles to the layout_item_study_qa_target_images layout. It exposes an avatar, the
 * message text, a LinearLayoutCompat container and three image slots. Each image slot is an
 * RImageView inside its own SimpleEqualFrameLayout. Inflating goes through
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps an already-inflated root.
 * The concrete subclass locates the nine views and passes them to the protected constructor in its
 * parameter order.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_common.widget.SimpleEqualFrameLayout;
import com.bralatec.module_study.R;

public abstract class LayoutItemStudyQaTargetImagesBinding extends ViewDataBinding {
  /**
   * The image fields ending in 1, 2 and 3 pair with the container fields of the same number.
   */
  @NonNull
  public final RImageView ivMsgTargetItemImage1;

  @NonNull
  public final RImageView ivMsgTargetItemImage2;

  @NonNull
  public final RImageView ivMsgTargetItemImage3;

  @NonNull
  public final RImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat layoutMsgTargetContainer;

  /**
   * The item containers are typed as SimpleEqualFrameLayout, so the views with these ids must be
   * that class.
   */
  @NonNull
  public final SimpleEqualFrameLayout layoutMsgTargetItemContainer1;

  @NonNull
  public final SimpleEqualFrameLayout layoutMsgTargetItemContainer2;

  @NonNull
  public final SimpleEqualFrameLayout layoutMsgTargetItemContainer3;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * Parameters run in name order, not layout order. The subclass must pass the nine views in
   * exactly this order, or a view lands in the wrong field or fails its cast. _localFieldCount
   * goes to ViewDataBinding.
   */
  protected LayoutItemStudyQaTargetImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivMsgTargetItemImage1, RImageView ivMsgTargetItemImage2,
      RImageView ivMsgTargetItemImage3, RImageView ivUserAvatar,
      LinearLayoutCompat layoutMsgTargetContainer, SimpleEqualFrameLayout layoutMsgTargetItemContainer1,
      SimpleEqualFrameLayout layoutMsgTargetItemContainer2,
      SimpleEqualFrameLayout layoutMsgTargetItemContainer3, TextView tvMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgTargetItemImage1 = ivMsgTargetItemImage1;
    this.ivMsgTargetItemImage2 = ivMsgTargetItemImage2;
    this.ivMsgTargetItemImage3 = ivMsgTargetItemImage3;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutMsgTargetContainer = layoutMsgTargetContainer;
    this.layoutMsgTargetItemContainer1 = layoutMsgTargetItemContainer1;
    this.layoutMsgTargetItemContainer2 = layoutMsgTargetItemContainer2;
    this.layoutMsgTargetItemContainer3 = layoutMsgTargetItemContainer3;
    this.tvMsgContent = tvMsgContent;
  }

  @NonNull
  public static LayoutItemStudyQaTargetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaTargetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root, but the binding still covers only this
    // layout's views.
    return ViewDataBinding.<LayoutItemStudyQaTargetImagesBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_target_images, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyQaTargetImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest overload: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaTargetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach give a detached root that the caller must add to a hierarchy.
    return ViewDataBinding.<LayoutItemStudyQaTargetImagesBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_target_images, null, false, component);
  }

  public static LayoutItemStudyQaTargetImagesBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyQaTargetImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_item_study_qa_target_images for this cast to hold.
    return (LayoutItemStudyQaTargetImagesBinding)bind(component, view, R.layout.layout_item_study_qa_target_images);
  }
}
