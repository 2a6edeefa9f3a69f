/*
 * Gives typed handles to the fifteen views of the layout_study_earn_withdraw layout. They include
 * a WidgetTopBar toolbar and a SmartRefreshLayout. They also include amount and channel hints, an
 * EditText for the withdraw amount, a RecyclerView of channels, and RTextView buttons for
 * withdrawing and for records. All inflate overloads reach ViewDataBinding.inflateInternal with
 * that layout id, and bind adopts an already-inflated root. A subclass finds every view and hands
 * them over through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class LayoutStudyEarnWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnActionWithdraw;

  /**
   * The text entered here is read directly from this EditText; the binding keeps no copy of it.
   */
  @NonNull
  public final EditText etChallengeWithdrawAmount;

  @NonNull
  public final ImageView ivWithdrawAmountHint;

  @NonNull
  public final RConstraintLayout layoutChallengeWithdrawContainer;

  @NonNull
  public final LinearLayout layoutContentContainer;

  /**
   * Only the RecyclerView is exposed; an adapter and layout manager, if any, must be set on it by
   * its user.
   */
  @NonNull
  public final RecyclerView rvChallengeWithdrawChannel;

  /**
   * Held as SmartRefreshLayout, so the layout must use that class for this id.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as WidgetTopBar, which the layout must use for R.id.toolbar.
   */
  @NonNull
  public final WidgetTopBar toolbar;

  @NonNull
  public final RTextView tvActionWithdrawRecords;

  @NonNull
  public final TextView tvChallengeWithdrawAmountHint;

  @NonNull
  public final TextView tvChallengeWithdrawChannelHint;

  @NonNull
  public final TextView tvWithdrawAllAmountHint;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawAmountUnit;

  @NonNull
  public final TextView tvWithdrawRuleDesc;

  /**
   * The fifteen views arrive in name order and are stored unchanged. The subclass must keep this
   * order, because a swapped pair of same-typed TextViews would go unnoticed. _localFieldCount
   * goes to ViewDataBinding.
   */
  protected LayoutStudyEarnWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnActionWithdraw, EditText etChallengeWithdrawAmount,
      ImageView ivWithdrawAmountHint, RConstraintLayout layoutChallengeWithdrawContainer,
      LinearLayout layoutContentContainer, RecyclerView rvChallengeWithdrawChannel,
      SmartRefreshLayout smartRefreshLayout, WidgetTopBar toolbar,
      RTextView tvActionWithdrawRecords, TextView tvChallengeWithdrawAmountHint,
      TextView tvChallengeWithdrawChannelHint, TextView tvWithdrawAllAmountHint,
      TextView tvWithdrawAmount, TextView tvWithdrawAmountUnit, TextView tvWithdrawRuleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionWithdraw = btnActionWithdraw;
    this.etChallengeWithdrawAmount = etChallengeWithdrawAmount;
    this.ivWithdrawAmountHint = ivWithdrawAmountHint;
    this.layoutChallengeWithdrawContainer = layoutChallengeWithdrawContainer;
    this.layoutContentContainer = layoutContentContainer;
    this.rvChallengeWithdrawChannel = rvChallengeWithdrawChannel;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvActionWithdrawRecords = tvActionWithdrawRecords;
    this.tvChallengeWithdrawAmountHint = tvChallengeWithdrawAmountHint;
    this.tvChallengeWithdrawChannelHint = tvChallengeWithdrawChannelHint;
    this.tvWithdrawAllAmountHint = tvWithdrawAllAmountHint;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawAmountUnit = tvWithdrawAmountUnit;
    this.tvWithdrawRuleDesc = tvWithdrawRuleDesc;
  }

  @NonNull
  public static LayoutStudyEarnWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's globally set default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStudyEarnWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root, and the binding still covers only this
    // layout's views.
    return ViewDataBinding.<LayoutStudyEarnWithdrawBinding>inflateInternal(inflater, R.layout.layout_study_earn_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyEarnWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStudyEarnWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach return a detached root that the caller must add to a hierarchy.
    return ViewDataBinding.<LayoutStudyEarnWithdrawBinding>inflateInternal(inflater, R.layout.layout_study_earn_withdraw, null, false, component);
  }

  public static LayoutStudyEarnWithdrawBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStudyEarnWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_study_earn_withdraw, or the cast does not hold.
    return (LayoutStudyEarnWithdrawBinding)bind(component, view, R.layout.layout_study_earn_withdraw);
  }
}
