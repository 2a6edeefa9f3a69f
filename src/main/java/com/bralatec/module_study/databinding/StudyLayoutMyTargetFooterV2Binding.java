/*
 * Exposes the footer views of the my-target V2 layout: a discount row with its icon, text and
 * selection image, a message text, and a terms row with an agree image and agreement text. The
 * binding is created by inflating study_layout_my_target_footer_v2 or by binding a view already
 * inflated from it. Each inflate overload reaches ViewDataBinding.inflateInternal, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed. All eight view fields are
 * final and set once from views the concrete subclass looked up, so code reads and changes the
 * views directly.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.bralatec.module_study.R;

public abstract class StudyLayoutMyTargetFooterV2Binding extends ViewDataBinding {
  /**
   * Typed as ImageView, which has no checked state of its own.
   */
  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final RFrameLayout flDiscounts;

  @NonNull
  public final ImageView ivDiscountsSelect;

  @NonNull
  public final AppCompatImageView ivIconDiscounts;

  @NonNull
  public final LinearLayout layoutTermsContainer;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvMsg;

  /**
   * Parameters follow the order in which the fields are declared; the subclass takes each view
   * from its own slot, so it must keep this order.
   */
  protected StudyLayoutMyTargetFooterV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cbAgree, RFrameLayout flDiscounts,
      ImageView ivDiscountsSelect, AppCompatImageView ivIconDiscounts,
      LinearLayout layoutTermsContainer, TextView tvAgreement, TextView tvDiscounts,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.flDiscounts = flDiscounts;
    this.ivDiscountsSelect = ivDiscountsSelect;
    this.ivIconDiscounts = ivIconDiscounts;
    this.layoutTermsContainer = layoutTermsContainer;
    this.tvAgreement = tvAgreement;
    this.tvDiscounts = tvDiscounts;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static StudyLayoutMyTargetFooterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the footer root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMyTargetFooterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyLayoutMyTargetFooterV2Binding>inflateInternal(inflater, R.layout.study_layout_my_target_footer_v2, root, attachToRoot, component);
  }

  @NonNull
  public static StudyLayoutMyTargetFooterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyLayoutMyTargetFooterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the footer detached and with no parent layout parameters; the caller adds the root
    // where it is needed.
    return ViewDataBinding.<StudyLayoutMyTargetFooterV2Binding>inflateInternal(inflater, R.layout.study_layout_my_target_footer_v2, null, false, component);
  }

  public static StudyLayoutMyTargetFooterV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyLayoutMyTargetFooterV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this footer layout.
    return (StudyLayoutMyTargetFooterV2Binding)bind(component, view, R.layout.study_layout_my_target_footer_v2);
  }
}
