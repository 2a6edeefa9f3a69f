/*
 * Base binding for the common coupon dialog layout, holding its close image, get button, two
 * guidelines and three text views. Each inflate overload and each bind overload ends in a
 * ViewDataBinding helper that uses this layout's resource id. The overloads without a component
 * pass the default component from DataBindingUtil. A concrete subclass supplies the binding logic.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class MyDialogCouponCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Called by a subclass once the views are found; _localFieldCount sizes the superclass's table
   * of observed fields.
   */
  protected MyDialogCouponCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, Button btnGet, Guideline guideline, Guideline middle,
      TextView tvSubTitle, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGet = btnGet;
    this.guideline = guideline;
    this.middle = middle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static MyDialogCouponCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDialogCouponCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the coupon dialog layout and returns the binding made for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<MyDialogCouponCommonBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_common, root, attachToRoot, component);
  }

  @NonNull
  public static MyDialogCouponCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDialogCouponCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<MyDialogCouponCommonBinding>inflateInternal(inflater, R.layout.my_dialog_coupon_common, null, false, component);
  }

  public static MyDialogCouponCommonBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDialogCouponCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the coupon dialog layout, since the layout id passed in
    // is this layout's.
    return (MyDialogCouponCommonBinding)bind(component, view, R.layout.my_dialog_coupon_common);
  }
}
