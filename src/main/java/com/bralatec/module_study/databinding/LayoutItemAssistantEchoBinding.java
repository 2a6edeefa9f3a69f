/*
 * Gives typed access to the avatar image and the loading indicator of the echo item layout,
 * created by inflation or by binding a view already inflated from it. Overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). The component-taking ones pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and fills both final fields in
 * the constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_common.widget.BallPulseView;
import com.bralatec.module_study.R;

public abstract class LayoutItemAssistantEchoBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivUserAvatar;

  @NonNull
  public final BallPulseView viewLoading;

  /**
   * The subclass passes the views in this parameter order after resolving them from the inflated
   * tree.
   */
  protected LayoutItemAssistantEchoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivUserAvatar, BallPulseView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.viewLoading = viewLoading;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static LayoutItemAssistantEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAssistantEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root.
    return ViewDataBinding.<LayoutItemAssistantEchoBinding>inflateInternal(inflater, R.layout.layout_item_assistant_echo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAssistantEchoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAssistantEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAssistantEchoBinding>inflateInternal(inflater, R.layout.layout_item_assistant_echo, null, false, component);
  }

  public static LayoutItemAssistantEchoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAssistantEchoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutItemAssistantEchoBinding)bind(component, view, R.layout.layout_item_assistant_echo);
  }
}
