/*
 * Data-binding base for the share dialog layout: it holds six view references and gives static
 * ways to get a binding, either by inflating the layout or by binding a view that already exists.
 * Each `inflate` overload without a component fills in `DataBindingUtil`'s default component and
 * passes on to its component-taking twin. Those twins call `inflateInternal` with
 * `R.layout.share_fragment_share_dialog`. The generated subclass looks up the views and passes
 * them to the constructor, which sets the final fields once.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.widget.FixedViewPager;

public abstract class ShareFragmentShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RTextView tvDiptok;

  @NonNull
  public final RTextView tvOther;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * The subclass passes the views it has already found in the inflated tree, and
   * `_localFieldCount` goes straight to the superclass. The fields are final, so they cannot be
   * changed after construction.
   */
  protected ShareFragmentShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RConstraintLayout clTop, ImageView ivClose, RTextView tvDiptok, RTextView tvOther,
      TextView tvShareTitle, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.tvDiptok = tvDiptok;
    this.tvOther = tvOther;
    this.tvShareTitle = tvShareTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ShareFragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareFragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the share dialog layout into `root` and attaches it only when `attachToRoot` is
    // true. It then returns the binding built for that layout.
    return ViewDataBinding.<ShareFragmentShareDialogBinding>inflateInternal(inflater, R.layout.share_fragment_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareFragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareFragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and `attachToRoot` false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ShareFragmentShareDialogBinding>inflateInternal(inflater, R.layout.share_fragment_share_dialog, null, false, component);
  }

  public static ShareFragmentShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareFragmentShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps a view that already exists by looking it up under this layout's id, then casts the
    // result to this binding type.
    return (ShareFragmentShareDialogBinding)bind(component, view, R.layout.share_fragment_share_dialog);
  }
}
