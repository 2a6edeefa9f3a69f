/*
 * Typed binding for activity_web_view_x5 that exposes the title panel, back button, title,
 * progress bar and a com.tencent.smtt.sdk WebView, each set once by the constructor. The helpers
 * without a component argument pass the default binding component to the deprecated overloads,
 * which inflate the layout or bind an existing root view.
 */
package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.smtt.sdk.WebView;
import com.bralatec.module_main.R;

public abstract class ActivityWebViewX5Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout panelTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order (ivBack, panelTitle, progressBar, tvTitle, webView) differs from the field
   * order; the subclass passes its slots in exactly this parameter order.
   */
  protected ActivityWebViewX5Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout panelTitle, ProgressBar progressBar, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panelTitle = panelTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null, and then the
    // view stays detached.
    return ViewDataBinding.<ActivityWebViewX5Binding>inflateInternal(inflater, R.layout.activity_web_view_x5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewX5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent, so the view stays detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityWebViewX5Binding>inflateInternal(inflater, R.layout.activity_web_view_x5, null, false, component);
  }

  public static ActivityWebViewX5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewX5Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, so the view must be an activity_web_view_x5 root.
    return (ActivityWebViewX5Binding)bind(component, view, R.layout.activity_web_view_x5);
  }
}
