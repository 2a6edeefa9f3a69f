/*
 * Declares the binding contract for the publish_dialog layout: four view references plus five
 * bindable variables, a message, two button labels and two click listeners. Getters read the
 * protected fields directly, while the setters are abstract so that the concrete binding can store
 * a value and also schedule the views to be refreshed. Instances come from the inflate overloads,
 * which create the view tree, or from bind, which attaches to one already inflated. Each overload
 * passes the default component when none is given.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class PublishDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView publishImageview;

  @NonNull
  public final ImageView publishImageview2;

  @NonNull
  public final TextView publishTextview;

  @NonNull
  public final TextView publishTextview2;

  /**
   * Label for the second button; the getter returns whatever was last stored, null included.
   */
  @Bindable
  protected String mButtonB;

  @Bindable
  protected String mButtonA;

  /**
   * Text that the concrete binding writes into the dialog's message view.
   */
  @Bindable
  protected String mMessage;

  /**
   * Listeners are kept as plain references; null is allowed and is passed on to the view as it is.
   */
  @Bindable
  protected View.OnClickListener mClickB;

  @Bindable
  protected View.OnClickListener mClickA;

  /**
   * Only the root is owned by ViewDataBinding; the four views are handed in already resolved and
   * stay fixed, while the bindable variables change later.
   */
  protected PublishDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView publishImageview, ImageView publishImageview2, TextView publishTextview,
      TextView publishTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishImageview = publishImageview;
    this.publishImageview2 = publishImageview2;
    this.publishTextview = publishTextview;
    this.publishTextview2 = publishTextview2;
  }

  /**
   * Abstract so the concrete binding can mark this variable dirty and request a rebind after
   * storing it.
   */
  public abstract void setButtonB(@Nullable String ButtonB);

  @Nullable
  public String getButtonB() {
    return mButtonB;
  }

  public abstract void setButtonA(@Nullable String ButtonA);

  @Nullable
  public String getButtonA() {
    return mButtonA;
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setClickB(@Nullable View.OnClickListener ClickB);

  @Nullable
  public View.OnClickListener getClickB() {
    return mClickB;
  }

  public abstract void setClickA(@Nullable View.OnClickListener ClickA);

  @Nullable
  public View.OnClickListener getClickA() {
    return mClickA;
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated dialog layout to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.publish_dialog and returns the binding for it; the type argument on
    // inflateInternal only fixes the return type.
    return ViewDataBinding.<PublishDialogBinding>inflateInternal(inflater, R.layout.publish_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot give a detached view tree with no parent layout params.
    return ViewDataBinding.<PublishDialogBinding>inflateInternal(inflater, R.layout.publish_dialog, null, false, component);
  }

  public static PublishDialogBinding bind(@NonNull View view) {
    // The view passed here must have been inflated from publish_dialog for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PublishDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PublishDialogBinding)bind(component, view, R.layout.publish_dialog);
  }
}
