/*
 * Gives typed access to four views of the left-side Q&A message item: an avatar, the message text,
 * a divider and the container for message actions. They are created by inflating the layout or by
 * binding a view already inflated from it. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones give the layout id to
 * ViewDataBinding, which builds the concrete subclass and sets each final field once.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.bralatec.module_study.R;

public abstract class LayoutItemStudyQaLeftBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat layoutMsgActionContainer;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * Typed as a plain View, so only generic view calls such as visibility apply to it.
   */
  @NonNull
  public final View viewActionDivider;

  /**
   * View arguments follow the order in which the subclass passes its bindings slots.
   */
  protected LayoutItemStudyQaLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivUserAvatar,
      LinearLayoutCompat layoutMsgActionContainer, TextView tvMsgContent, View viewActionDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.layoutMsgActionContainer = layoutMsgActionContainer;
    this.tvMsgContent = tvMsgContent;
    this.viewActionDivider = viewActionDivider;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static LayoutItemStudyQaLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root.
    return ViewDataBinding.<LayoutItemStudyQaLeftBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_left, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyQaLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStudyQaLeftBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_left, null, false, component);
  }

  public static LayoutItemStudyQaLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyQaLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutItemStudyQaLeftBinding)bind(component, view, R.layout.layout_item_study_qa_left);
  }
}
