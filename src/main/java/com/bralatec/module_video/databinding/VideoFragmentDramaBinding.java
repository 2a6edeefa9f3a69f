/*
 * Declares the typed handle for the video_fragment_drama layout: five public final view references
 * plus static factories that either inflate the layout or attach to a view already inflated from
 * it. Each two-argument-shorter overload passes DataBindingUtil.getDefaultComponent() to a longer
 * one, which calls into ViewDataBinding with R.layout.video_fragment_drama. The concrete subclass
 * fills the fields from its mapped slots; here the SmartRefreshLayout is the root view and the
 * other four sit inside it.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.MyViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.module_video.R;

public abstract class VideoFragmentDramaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoNavBack;

  @NonNull
  public final LinearLayout llVideoTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tbVideoTopNav;

  @NonNull
  public final MyViewPager2 vp2VideoWatchFilm;

  /**
   * Fields are assigned once and never change; _localFieldCount is the number of observable fields
   * the subclass watches, 0 for this layout.
   */
  protected VideoFragmentDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoNavBack, LinearLayout llVideoTop, SmartRefreshLayout refreshLayout,
      TabLayout tbVideoTopNav, MyViewPager2 vp2VideoWatchFilm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoNavBack = ivVideoNavBack;
    this.llVideoTop = llVideoTop;
    this.refreshLayout = refreshLayout;
    this.tbVideoTopNav = tbVideoTopNav;
    this.vp2VideoWatchFilm = vp2VideoWatchFilm;
  }

  @NonNull
  public static VideoFragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is left
    // unattached, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoFragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class inflateInternal builds, so a result of another
    // layout type would fail this cast.
    return ViewDataBinding.<VideoFragmentDramaBinding>inflateInternal(inflater, R.layout.video_fragment_drama, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoFragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container until the caller adds it somewhere.
    return ViewDataBinding.<VideoFragmentDramaBinding>inflateInternal(inflater, R.layout.video_fragment_drama, null, false, component);
  }

  public static VideoFragmentDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFragmentDramaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from video_fragment_drama; the layout id is passed so the matching
    // binding can be found or built for it.
    return (VideoFragmentDramaBinding)bind(component, view, R.layout.video_fragment_drama);
  }
}
