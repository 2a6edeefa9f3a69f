/*
 * Gives typed handles to the views of the layout_item_study_qa_target layout: an avatar image, a
 * LinearLayoutCompat container and a plain TextView for the message. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with that layout id. The bind overloads adopt a view
 * that already holds the inflated layout. A subclass finds the views and supplies them through the
 * protected constructor.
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

public abstract class LayoutItemStudyQaTargetBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivUserAvatar;

  /**
   * Declared as LinearLayoutCompat, so the view in the layout carrying this id must be of that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final LinearLayoutCompat layoutMsgTargetContainer;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * The view arguments are assigned unchanged; _localFieldCount is forwarded to ViewDataBinding
   * for its observed-field tracking.
   */
  protected LayoutItemStudyQaTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RImageView ivUserAvatar, LinearLayoutCompat layoutMsgTargetContainer,
      TextView tvMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.layoutMsgTargetContainer = layoutMsgTargetContainer;
    this.tvMsgContent = tvMsgContent;
  }

  @NonNull
  public static LayoutItemStudyQaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the returned binding still
    // covers only this layout's views.
    return ViewDataBinding.<LayoutItemStudyQaTargetBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_target, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyQaTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached root that the caller must place in a
    // hierarchy.
    return ViewDataBinding.<LayoutItemStudyQaTargetBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_target, null, false, component);
  }

  public static LayoutItemStudyQaTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyQaTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of layout_item_study_qa_target; the cast depends
    // on that.
    return (LayoutItemStudyQaTargetBinding)bind(component, view, R.layout.layout_item_study_qa_target);
  }
}
