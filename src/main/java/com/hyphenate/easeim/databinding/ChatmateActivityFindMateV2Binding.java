/*
 * Gives typed access to eighteen views of R.layout.chatmate_activity_find_mate_v2, including
 * widgets from the com.ruffian library and a WidgetTopBar, each held in a final field that the
 * constructor sets once. The static inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same for a view
 * that was inflated elsewhere. Because the class is abstract, ViewDataBinding chooses the concrete
 * subclass that supplies the views.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class ChatmateActivityFindMateV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView chatMateIvDislike;

  @NonNull
  public final ConstraintLayout chatmateFindMateEmpty;

  @NonNull
  public final RConstraintLayout chatmateFindMateNetError;

  @NonNull
  public final ConstraintLayout chatmateImageParent;

  @NonNull
  public final ImageView chatmateIvLike;

  @NonNull
  public final RecyclerView chatmateRv;

  @NonNull
  public final ImageView commonEmptyImage;

  @NonNull
  public final RTextView commonEmptyRetry;

  @NonNull
  public final TextView commonEmptyTips;

  @NonNull
  public final RTextView commonLayoutErrorRetry;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayoutCompat layoutActionBar;

  @NonNull
  public final LinearLayout layoutLoadingRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout studyLoadSirView;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * WidgetTopBar comes from lib_common, so the subclass must pass a view of exactly this type for
   * the constructor call to compile.
   */
  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * Assigns the views in parameter order with no checks. Several parameters share a type, such as
   * the four ImageView or three ConstraintLayout ones. A subclass that swaps two of them would
   * still compile but would fill the wrong fields.
   */
  protected ChatmateActivityFindMateV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chatMateIvDislike, ConstraintLayout chatmateFindMateEmpty,
      RConstraintLayout chatmateFindMateNetError, ConstraintLayout chatmateImageParent,
      ImageView chatmateIvLike, RecyclerView chatmateRv, ImageView commonEmptyImage,
      RTextView commonEmptyRetry, TextView commonEmptyTips, RTextView commonLayoutErrorRetry,
      ImageView ivBg, LinearLayoutCompat layoutActionBar, LinearLayout layoutLoadingRoot,
      ProgressBar pbLoading, ConstraintLayout studyLoadSirView, TextView tvLoadingTitle,
      TextView tvTip, WidgetTopBar widgetTopBar) {
    // The count sizes ViewDataBinding's table of observed fields, and 0 would mean none are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatMateIvDislike = chatMateIvDislike;
    this.chatmateFindMateEmpty = chatmateFindMateEmpty;
    this.chatmateFindMateNetError = chatmateFindMateNetError;
    this.chatmateImageParent = chatmateImageParent;
    this.chatmateIvLike = chatmateIvLike;
    this.chatmateRv = chatmateRv;
    this.commonEmptyImage = commonEmptyImage;
    this.commonEmptyRetry = commonEmptyRetry;
    this.commonEmptyTips = commonEmptyTips;
    this.commonLayoutErrorRetry = commonLayoutErrorRetry;
    this.ivBg = ivBg;
    this.layoutActionBar = layoutActionBar;
    this.layoutLoadingRoot = layoutLoadingRoot;
    this.pbLoading = pbLoading;
    this.studyLoadSirView = studyLoadSirView;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvTip = tvTip;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static ChatmateActivityFindMateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result matches the four-argument overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatmateActivityFindMateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root immediately. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ChatmateActivityFindMateV2Binding>inflateInternal(inflater, R.layout.chatmate_activity_find_mate_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ChatmateActivityFindMateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatmateActivityFindMateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root view detached.
    return ViewDataBinding.<ChatmateActivityFindMateV2Binding>inflateInternal(inflater, R.layout.chatmate_activity_find_mate_v2, null, false, component);
  }

  public static ChatmateActivityFindMateV2Binding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatmateActivityFindMateV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.chatmate_activity_find_mate_v2, because the
    // layout id passed here selects the binding type.
    return (ChatmateActivityFindMateV2Binding)bind(component, view, R.layout.chatmate_activity_find_mate_v2);
  }
}
