/*
 * Exposes a RecyclerView, a SmartRefreshLayout and a WidgetTopBar from the im_aime_activity layout
 * as typed, non-null fields. Instances come only from the static inflate and bind factories, which
 * pass the layout id to ViewDataBinding. A concrete subclass resolves the three views and hands
 * them to the protected constructor, which copies them.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class ImAimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imMessageRecyclerview;

  @NonNull
  public final SmartRefreshLayout imRefresh;

  @NonNull
  public final WidgetTopBar topbar;

  /**
   * Views are assigned in declaration order (list, refresh layout, top bar), so a subclass must
   * pass them in that order.
   */
  protected ImAimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imMessageRecyclerview, SmartRefreshLayout imRefresh, WidgetTopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imMessageRecyclerview = imMessageRecyclerview;
    this.imRefresh = imRefresh;
    this.topbar = topbar;
  }

  /**
   * When attachToRoot is false, root only provides layout params for the inflated root.
   */
  @NonNull
  public static ImAimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImAimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImAimeActivityBinding>inflateInternal(inflater, R.layout.im_aime_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ImAimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImAimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImAimeActivityBinding>inflateInternal(inflater, R.layout.im_aime_activity, null, false, component);
  }

  /**
   * Binds an already inflated im_aime_activity view, using the default component.
   */
  public static ImAimeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImAimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view.
    return (ImAimeActivityBinding)bind(component, view, R.layout.im_aime_activity);
  }
}
