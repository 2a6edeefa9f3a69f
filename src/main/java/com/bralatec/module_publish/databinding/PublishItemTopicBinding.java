/*
 * Declares the binding for the publish_item_topic layout, which exposes no view references and
 * three bindable variables: a checked flag, an index and a SearchLabelEntity. Getters return the
 * protected fields directly; setters are abstract and left to a concrete binding, which decides
 * how the values reach the views. Instances come from the inflate overloads, which build the
 * layout, or the bind overloads, which attach to a view already inflated from it.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.module_publish.R;

public abstract class PublishItemTopicBinding extends ViewDataBinding {
  /**
   * Primitive field, so it reads false until setChecked is called.
   */
  @Bindable
  protected boolean mChecked;

  /**
   * Reads 0 until setIndex is called.
   */
  @Bindable
  protected int mIndex;

  /**
   * May be null, both before setIt runs and when null is passed.
   */
  @Bindable
  protected SearchLabelEntity mIt;

  /**
   * Only the root is passed on; with no view fields, callers reach child views through getRoot().
   */
  protected PublishItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(boolean Checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setIndex(int Index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setIt(@Nullable SearchLabelEntity It);

  @Nullable
  public SearchLabelEntity getIt() {
    return mIt;
  }

  @NonNull
  public static PublishItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root and still returns the binding for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.publish_item_topic; the type argument only fixes the return type.
    return ViewDataBinding.<PublishItemTopicBinding>inflateInternal(inflater, R.layout.publish_item_topic, root, attachToRoot, component);
  }

  @NonNull
  public static PublishItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot give a detached layout without parent layout params.
    return ViewDataBinding.<PublishItemTopicBinding>inflateInternal(inflater, R.layout.publish_item_topic, null, false, component);
  }

  public static PublishItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublishItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from publish_item_topic.
    return (PublishItemTopicBinding)bind(component, view, R.layout.publish_item_topic);
  }
}
