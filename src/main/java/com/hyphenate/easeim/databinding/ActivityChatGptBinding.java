/*
 * Gives typed access to nine views of the R.layout.activity_chat_gpt layout, each held in a final
 * field, and offers static factories that get an instance by inflating that layout or by wrapping
 * a view already inflated from it. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes an
 * explicit component. All paths therefore end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The class is abstract, and ViewDataBinding chooses
 * the concrete subclass that supplies the views.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityChatGptBinding extends ViewDataBinding {
  @NonNull
  public final REditText etInputMessage;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout layoutActionSendMsg;

  @NonNull
  public final View layoutBottomRecommendedQuestionsDivider;

  @NonNull
  public final LinearLayout layoutGptCouponHintLayout;

  @NonNull
  public final RelativeLayout layoutGptMembershipAlertLayout;

  @NonNull
  public final RecyclerView rvChatRecyclerView;

  @NonNull
  public final RTextView tvActionSendMsg;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Takes views already found in the inflated hierarchy and stores each one in its matching final
   * field. _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityChatGptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText etInputMessage, ImageView ivNavBack, LinearLayout layoutActionSendMsg,
      View layoutBottomRecommendedQuestionsDivider, LinearLayout layoutGptCouponHintLayout,
      RelativeLayout layoutGptMembershipAlertLayout, RecyclerView rvChatRecyclerView,
      RTextView tvActionSendMsg, TextView tvTitleBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMessage = etInputMessage;
    this.ivNavBack = ivNavBack;
    this.layoutActionSendMsg = layoutActionSendMsg;
    this.layoutBottomRecommendedQuestionsDivider = layoutBottomRecommendedQuestionsDivider;
    this.layoutGptCouponHintLayout = layoutGptCouponHintLayout;
    this.layoutGptMembershipAlertLayout = layoutGptMembershipAlertLayout;
    this.rvChatRecyclerView = rvChatRecyclerView;
    this.tvActionSendMsg = tvActionSendMsg;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this call behaves the same as the four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityChatGptBinding>inflateInternal(inflater, R.layout.activity_chat_gpt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the result is inflated standalone, as an activity needs before
    // calling setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root view detached, with no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityChatGptBinding>inflateInternal(inflater, R.layout.activity_chat_gpt, null, false, component);
  }

  public static ActivityChatGptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_chat_gpt, because the layout
    // id passed here selects the binding type.
    return (ActivityChatGptBinding)bind(component, view, R.layout.activity_chat_gpt);
  }
}
