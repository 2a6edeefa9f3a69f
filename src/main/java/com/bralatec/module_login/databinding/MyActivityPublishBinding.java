/*
 * Holds typed references to the views of the my_activity_publish layout: a title FrameLayout, a
 * return ImageView, a TabLayout and a ViewPager2. The inflate overloads build a new view tree from
 * that layout, and the bind overloads wrap a tree that already exists. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, so creation ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralatec.module_login.R;

public abstract class MyActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The class is abstract, so only a subclass runs this, passing views it has already found in the
   * tree; the final fields then point at those same views for the life of the binding.
   */
  protected MyActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, ImageView ivReturn, TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivReturn = ivReturn;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityPublishBinding>inflateInternal(inflater, R.layout.my_activity_publish, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyActivityPublishBinding>inflateInternal(inflater, R.layout.my_activity_publish, null, false, component);
  }

  public static MyActivityPublishBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from my_activity_publish, because the
    // bind below looks it up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyActivityPublishBinding)bind(component, view, R.layout.my_activity_publish);
  }
}
