/*
 * Holds the views of the coupon web-view layout: a back button, a navigation bar, a title and a
 * WebView of the imported SDK type rather than android.webkit's. It also builds bindings for that
 * layout. Inflate calls without a component use DataBindingUtil's default, and every inflation
 * goes through inflateInternal with my_activity_coupon_web_view. bind wraps an existing tree built
 * from that layout.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;
import com.bralatec.module_login.R;

public abstract class MyActivityCouponWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout panelNavi;

  @NonNull
  public final TextView txtTitle;

  /**
   * This is the imported SDK's WebView, so code using this field calls that class's API, not
   * android.webkit.WebView's.
   */
  @NonNull
  public final WebView webView;

  /**
   * The implementing subclass calls this with the views it located; each field is final and is set
   * only here.
   */
  protected MyActivityCouponWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, RelativeLayout panelNavi, TextView txtTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.panelNavi = panelNavi;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @NonNull
  public static MyActivityCouponWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityCouponWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityCouponWebViewBinding>inflateInternal(inflater, R.layout.my_activity_coupon_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityCouponWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityCouponWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree, with no parent and attachToRoot false.
    return ViewDataBinding.<MyActivityCouponWebViewBinding>inflateInternal(inflater, R.layout.my_activity_coupon_web_view, null, false, component);
  }

  public static MyActivityCouponWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityCouponWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyActivityCouponWebViewBinding)bind(component, view, R.layout.my_activity_coupon_web_view);
  }
}
