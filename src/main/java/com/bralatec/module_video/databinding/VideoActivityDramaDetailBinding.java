/*
 * Holds typed references to the views of the drama detail layout: title bar, back and more
 * buttons, the reward action, previous-episode and next-episode controls, tabs, the video player
 * and a pager. Instances come from the static inflate and bind methods, which delegate to the
 * AndroidX data binding library with this layout id and return the concrete subclass that fills
 * the fields. The non-deprecated overloads pass DataBindingUtil's default component. None of its
 * fields is a nested binding; every field is a view.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_video.R;

public abstract class VideoActivityDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideoDetailTitle;

  @NonNull
  public final ImageView ivActionReward;

  @NonNull
  public final ImageView ivLastEpisode;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivVideoDetailMore;

  @NonNull
  public final ImageView ivVideoDetailNavBack;

  @NonNull
  public final RLinearLayout layoutActionReward;

  @NonNull
  public final RLinearLayout llLastEpisode;

  @NonNull
  public final RLinearLayout llPlayNext;

  @NonNull
  public final TabLayout tlVideoDetail;

  @NonNull
  public final TextView tvVideoDetailTitle;

  @NonNull
  public final VideoView videoViewPlayer;

  @NonNull
  public final ViewPager2 vp2DramaDetail;

  /**
   * Each view argument is stored in the public final field of the same name. _localFieldCount is
   * passed to ViewDataBinding as the number of observed fields.
   */
  protected VideoActivityDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideoDetailTitle, ImageView ivActionReward, ImageView ivLastEpisode,
      ImageView ivPlayNext, ImageView ivVideoDetailMore, ImageView ivVideoDetailNavBack,
      RLinearLayout layoutActionReward, RLinearLayout llLastEpisode, RLinearLayout llPlayNext,
      TabLayout tlVideoDetail, TextView tvVideoDetailTitle, VideoView videoViewPlayer,
      ViewPager2 vp2DramaDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideoDetailTitle = flVideoDetailTitle;
    this.ivActionReward = ivActionReward;
    this.ivLastEpisode = ivLastEpisode;
    this.ivPlayNext = ivPlayNext;
    this.ivVideoDetailMore = ivVideoDetailMore;
    this.ivVideoDetailNavBack = ivVideoDetailNavBack;
    this.layoutActionReward = layoutActionReward;
    this.llLastEpisode = llLastEpisode;
    this.llPlayNext = llPlayNext;
    this.tlVideoDetail = tlVideoDetail;
    this.tvVideoDetailTitle = tvVideoDetailTitle;
    this.videoViewPlayer = videoViewPlayer;
    this.vp2DramaDetail = vp2DramaDetail;
  }

  @NonNull
  public static VideoActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent. parent also supplies the layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated because it takes an explicit component. The overloads without one use the default
    // component.
    return ViewDataBinding.<VideoActivityDramaDetailBinding>inflateInternal(inflater, R.layout.video_activity_drama_detail, parent, attachToParent, component);
  }

  @NonNull
  public static VideoActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoActivityDramaDetailBinding>inflateInternal(inflater, R.layout.video_activity_drama_detail, null, false, component);
  }

  @NonNull
  public static VideoActivityDramaDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The library checks the view against this
    // layout id before returning the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoActivityDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoActivityDramaDetailBinding)bind(component, view, R.layout.video_activity_drama_detail);
  }
}
