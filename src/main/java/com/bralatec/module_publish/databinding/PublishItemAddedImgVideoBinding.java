/*
 * Declares the binding for the publish_item_added_img_video layout: references to a FrameLayout,
 * two ImageViews and a View, and one bindable PublishAddon variable. The getter reads the stored
 * field, while the setter is abstract and defined by the concrete binding. The inflate overloads
 * build the layout and the bind overloads wrap a view already inflated from it, each using the
 * default component when none is passed.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishAddon;

public abstract class PublishItemAddedImgVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parentItemImage;

  @NonNull
  public final ImageView publishAdditemImageview;

  @NonNull
  public final ImageView publishAdditemPlaceHolder;

  @NonNull
  public final View publishAdditemRemove;

  /**
   * Last PublishAddon passed to setImageVideo; null until set, and null may also be set.
   */
  @Bindable
  protected PublishAddon mImageVideo;

  /**
   * Receives the four views already resolved; as final fields they keep pointing at the same
   * views.
   */
  protected PublishItemAddedImgVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parentItemImage, ImageView publishAdditemImageview,
      ImageView publishAdditemPlaceHolder, View publishAdditemRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentItemImage = parentItemImage;
    this.publishAdditemImageview = publishAdditemImageview;
    this.publishAdditemPlaceHolder = publishAdditemPlaceHolder;
    this.publishAdditemRemove = publishAdditemRemove;
  }

  /**
   * The concrete setter decides whether a new value reaches the views.
   */
  public abstract void setImageVideo(@Nullable PublishAddon ImageVideo);

  @Nullable
  public PublishAddon getImageVideo() {
    return mImageVideo;
  }

  @NonNull
  public static PublishItemAddedImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishItemAddedImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.publish_item_added_img_video; the type argument only fixes the return
    // type.
    return ViewDataBinding.<PublishItemAddedImgVideoBinding>inflateInternal(inflater, R.layout.publish_item_added_img_video, root, attachToRoot, component);
  }

  @NonNull
  public static PublishItemAddedImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishItemAddedImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item is inflated detached and without parent layout params.
    return ViewDataBinding.<PublishItemAddedImgVideoBinding>inflateInternal(inflater, R.layout.publish_item_added_img_video, null, false, component);
  }

  public static PublishItemAddedImgVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublishItemAddedImgVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from publish_item_added_img_video for this cast to hold.
    return (PublishItemAddedImgVideoBinding)bind(component, view, R.layout.publish_item_added_img_video);
  }
}
