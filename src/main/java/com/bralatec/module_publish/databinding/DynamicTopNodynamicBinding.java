/*
 * Holds typed references to the two views of the dynamic_top_nodynamic layout, a ConstraintLayout
 * and a plain View, and offers static ways to get an instance. The inflate overloads build the
 * layout through ViewDataBinding.inflateInternal, while bind wraps a view tree that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() along.
 * The class declares no bindable variables, so an instance only exposes views.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class DynamicTopNodynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutNodynamic;

  @NonNull
  public final View temp8;

  /**
   * Receives the two views already resolved from the layout. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields this binding watches.
   */
  protected DynamicTopNodynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutNodynamic, View temp8) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view fields are final, so a binding points at the same views for its whole life.
    this.layoutNodynamic = layoutNodynamic;
    this.temp8 = temp8;
  }

  @NonNull
  public static DynamicTopNodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated layout is added to root, and
    // when false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DynamicTopNodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dynamic_top_nodynamic and returns its binding; the type
    // argument only fixes the return type.
    return ViewDataBinding.<DynamicTopNodynamicBinding>inflateInternal(inflater, R.layout.dynamic_top_nodynamic, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicTopNodynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DynamicTopNodynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated detached and without parent
    // layout params.
    return ViewDataBinding.<DynamicTopNodynamicBinding>inflateInternal(inflater, R.layout.dynamic_top_nodynamic, null, false, component);
  }

  public static DynamicTopNodynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DynamicTopNodynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dynamic_top_nodynamic, or the cast to this type does not hold.
    return (DynamicTopNodynamicBinding)bind(component, view, R.layout.dynamic_top_nodynamic);
  }
}
