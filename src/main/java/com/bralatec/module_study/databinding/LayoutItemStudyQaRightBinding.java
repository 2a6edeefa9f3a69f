/*
 * Gives typed, non-null handles to the avatar image and message text in the
 * layout_item_study_qa_right layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout id. Both bind overloads wrap a view that
 * was already inflated from it. A concrete subclass passes in the real view instances through the
 * protected constructor, so callers only read the two fields.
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
import com.ruffian.library.widget.RTextView;
import com.bralatec.module_study.R;

public abstract class LayoutItemStudyQaRightBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivUserAvatar;

  @NonNull
  public final RTextView tvMsgContent;

  /**
   * Keeps the views exactly as the subclass found them; _localFieldCount goes to ViewDataBinding
   * for its observed-field tracking.
   */
  protected LayoutItemStudyQaRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivUserAvatar, RTextView tvMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.tvMsgContent = tvMsgContent;
  }

  @NonNull
  public static LayoutItemStudyQaRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component, so a component set there also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStudyQaRightBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_right, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemStudyQaRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStudyQaRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root comes back detached, and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<LayoutItemStudyQaRightBinding>inflateInternal(inflater, R.layout.layout_item_study_qa_right, null, false, component);
  }

  public static LayoutItemStudyQaRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStudyQaRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout.
    return (LayoutItemStudyQaRightBinding)bind(component, view, R.layout.layout_item_study_qa_right);
  }
}
