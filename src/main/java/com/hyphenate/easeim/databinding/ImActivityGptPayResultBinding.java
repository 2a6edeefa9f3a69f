/*
 * Exposes the views of the im_activity_gpt_pay_result layout as non-null public final fields, and
 * supplies static inflate and bind factories that create instances through ViewDataBinding. The
 * concrete subclass resolves each view once and passes it to the protected constructor, which only
 * copies the references. No variables or observable state are declared. The overloads without a
 * component argument delegate to the ones that take one, passing DataBindingUtil's default.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RTextView;

public abstract class ImActivityGptPayResultBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnOrderDetail;

  @NonNull
  public final RTextView btnToChat;

  @NonNull
  public final ConstraintLayout clPayResult;

  @NonNull
  public final FrameLayout flOrderNumber;

  @NonNull
  public final FrameLayout flPayTime;

  @NonNull
  public final FrameLayout flPayWay;

  @NonNull
  public final FrameLayout flPricePaid;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePaid;

  /**
   * Arguments arrive in field-declaration order. The subclass must cast its array slots in exactly
   * this sequence, or views end up in the wrong fields.
   */
  protected ImActivityGptPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnOrderDetail, RTextView btnToChat,
      ConstraintLayout clPayResult, FrameLayout flOrderNumber, FrameLayout flPayTime,
      FrameLayout flPayWay, FrameLayout flPricePaid, ImageView ivBack, ImageView ivSuccessIcon,
      ImageView line, TextView tvMsg, TextView tvOrderNumber, TextView tvPaySuccess,
      TextView tvPayTime, TextView tvPayWay, TextView tvPrice, TextView tvPricePaid) {
    // The subclass passes 0 local fields, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderDetail = btnOrderDetail;
    this.btnToChat = btnToChat;
    this.clPayResult = clPayResult;
    this.flOrderNumber = flOrderNumber;
    this.flPayTime = flPayTime;
    this.flPayWay = flPayWay;
    this.flPricePaid = flPricePaid;
    this.ivBack = ivBack;
    this.ivSuccessIcon = ivSuccessIcon;
    this.line = line;
    this.tvMsg = tvMsg;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaySuccess = tvPaySuccess;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPrice = tvPrice;
    this.tvPricePaid = tvPricePaid;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the inflated root is
   * returned unattached.
   */
  @NonNull
  public static ImActivityGptPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImActivityGptPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.im_activity_gpt_pay_result and returns its binding cast to
    // this type.
    return ViewDataBinding.<ImActivityGptPayResultBinding>inflateInternal(inflater, R.layout.im_activity_gpt_pay_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ImActivityGptPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImActivityGptPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImActivityGptPayResultBinding>inflateInternal(inflater, R.layout.im_activity_gpt_pay_result, null, false, component);
  }

  /**
   * Binds an existing view from this layout instead of inflating one, using the default component.
   */
  public static ImActivityGptPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImActivityGptPayResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build for view.
    return (ImActivityGptPayResultBinding)bind(component, view, R.layout.im_activity_gpt_pay_result);
  }
}
