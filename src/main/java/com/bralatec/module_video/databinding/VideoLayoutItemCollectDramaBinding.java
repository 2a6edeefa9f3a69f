/*
 * Declares the typed handle for the video_layout_item_collect_drama layout: an expand or collapse
 * control, a "more" label, a content frame holding a FixedRecyclerView, and an empty-state block
 * with a hint. Its static inflate overloads differ only in whether a parent and a binding
 * component are given; the short forms pass DataBindingUtil.getDefaultComponent() to the long
 * forms, which call ViewDataBinding.inflateInternal with this layout's id. bind attaches to a view
 * already inflated from the same layout. The concrete subclass supplies every field from its
 * mapped slots, keeping the LinearLayout root to itself.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.FixedRecyclerView;
import com.bralatec.module_video.R;

/**
 * Holds references only; which of the recycler and the empty block is shown is decided by callers,
 * since nothing here changes visibility.
 */
public abstract class VideoLayoutItemCollectDramaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionExpandOrCollapse;

  @NonNull
  public final LinearLayout layoutActionExpandOrCollapse;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutContentContainer;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final FixedRecyclerView rvCollectDrama;

  @NonNull
  public final TextView tvActionExpandOrCollapse;

  @NonNull
  public final TextView tvCollectMore;

  @NonNull
  public final TextView tvHint;

  /**
   * Each field is final, so views are fixed for the binding's lifetime; the root is not among them
   * and is reached through getRoot().
   */
  protected VideoLayoutItemCollectDramaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivActionExpandOrCollapse,
      LinearLayout layoutActionExpandOrCollapse, LinearLayout layoutContainer,
      FrameLayout layoutContentContainer, LinearLayout llEmptyLayout,
      FixedRecyclerView rvCollectDrama, TextView tvActionExpandOrCollapse, TextView tvCollectMore,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionExpandOrCollapse = ivActionExpandOrCollapse;
    this.layoutActionExpandOrCollapse = layoutActionExpandOrCollapse;
    this.layoutContainer = layoutContainer;
    this.layoutContentContainer = layoutContentContainer;
    this.llEmptyLayout = llEmptyLayout;
    this.rvCollectDrama = rvCollectDrama;
    this.tvActionExpandOrCollapse = tvActionExpandOrCollapse;
    this.tvCollectMore = tvCollectMore;
    this.tvHint = tvHint;
  }

  @NonNull
  public static VideoLayoutItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only shapes layout parameters; with true the new tree is
    // added to it by the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLayoutItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class; a binding built for another layout would fail this
    // cast.
    return ViewDataBinding.<VideoLayoutItemCollectDramaBinding>inflateInternal(inflater, R.layout.video_layout_item_collect_drama, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLayoutItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters stay unresolved until the
    // caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLayoutItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false together means the result is detached and sized only once placed in a
    // container.
    return ViewDataBinding.<VideoLayoutItemCollectDramaBinding>inflateInternal(inflater, R.layout.video_layout_item_collect_drama, null, false, component);
  }

  public static VideoLayoutItemCollectDramaBinding bind(@NonNull View view) {
    // The view must have been inflated from video_layout_item_collect_drama.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLayoutItemCollectDramaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding matching this view can be found or built.
    return (VideoLayoutItemCollectDramaBinding)bind(component, view, R.layout.video_layout_item_collect_drama);
  }
}
