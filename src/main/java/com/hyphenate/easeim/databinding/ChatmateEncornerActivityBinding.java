/*
 * Declares typed references to the views of the chatmate_encorner_activity layout and the static
 * entry points that create a binding for it. The inflate overloads build a new tree from
 * R.layout.chatmate_encorner_activity, and the bind overloads attach to a view that is already
 * inflated. Both go through ViewDataBinding, which builds the concrete subclass, and that subclass
 * calls the protected constructor to fill the fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class ChatmateEncornerActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once by the constructor, from the view the subclass
   * found under the matching id.
   */
  @NonNull
  public final LinearLayout chatmateEncornerContent;

  @NonNull
  public final ImageView chatmateIvMyGroup;

  @NonNull
  public final RLinearLayout chatmateLinCityMoments;

  @NonNull
  public final FrameLayout chatmateLinSearchGroupFragmentContainer;

  @NonNull
  public final RConstraintLayout chatmateMomentNetError;

  @NonNull
  public final RecyclerView chatmateRvMyGroup;

  @NonNull
  public final TextView chatmateTvMyGroupMore;

  @NonNull
  public final TextView chatmateTvSearchGroupMore;

  @NonNull
  public final RTextView commonLayoutErrorRetry;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linCreateGroup;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view arguments come in alphabetical order of field name, and the subclass must
   * match that order argument by argument.
   */
  protected ChatmateEncornerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chatmateEncornerContent, ImageView chatmateIvMyGroup,
      RLinearLayout chatmateLinCityMoments, FrameLayout chatmateLinSearchGroupFragmentContainer,
      RConstraintLayout chatmateMomentNetError, RecyclerView chatmateRvMyGroup,
      TextView chatmateTvMyGroupMore, TextView chatmateTvSearchGroupMore,
      RTextView commonLayoutErrorRetry, ImageView ivBg, LinearLayout linCreateGroup,
      TextView tvTip, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatmateEncornerContent = chatmateEncornerContent;
    this.chatmateIvMyGroup = chatmateIvMyGroup;
    this.chatmateLinCityMoments = chatmateLinCityMoments;
    this.chatmateLinSearchGroupFragmentContainer = chatmateLinSearchGroupFragmentContainer;
    this.chatmateMomentNetError = chatmateMomentNetError;
    this.chatmateRvMyGroup = chatmateRvMyGroup;
    this.chatmateTvMyGroupMore = chatmateTvMyGroupMore;
    this.chatmateTvSearchGroupMore = chatmateTvSearchGroupMore;
    this.commonLayoutErrorRetry = commonLayoutErrorRetry;
    this.ivBg = ivBg;
    this.linCreateGroup = linCreateGroup;
    this.tvTip = tvTip;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static ChatmateEncornerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, the parent that the new tree
    // is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatmateEncornerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed as this
    // class.
    return ViewDataBinding.<ChatmateEncornerActivityBinding>inflateInternal(inflater, R.layout.chatmate_encorner_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChatmateEncornerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatmateEncornerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ChatmateEncornerActivityBinding>inflateInternal(inflater, R.layout.chatmate_encorner_activity, null, false, component);
  }

  @NonNull
  public static ChatmateEncornerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatmateEncornerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the cast assumes that view was inflated from
    // R.layout.chatmate_encorner_activity.
    return (ChatmateEncornerActivityBinding)bind(component, view, R.layout.chatmate_encorner_activity);
  }
}
