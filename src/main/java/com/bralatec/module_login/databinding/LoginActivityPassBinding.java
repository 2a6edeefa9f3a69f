/*
 * Abstract binding for the login_activity_pass layout with no view fields. Its inflate and bind
 * entry points come in pairs: each plain overload supplies the default binding component and
 * forwards to a @Deprecated twin that takes the component as an Object.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginActivityPassBinding extends ViewDataBinding {
  protected LoginActivityPassBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginActivityPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityPassBinding>inflateInternal(inflater, R.layout.login_activity_pass, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form forwards to the parentless overload, not to the three-argument
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<LoginActivityPassBinding>inflateInternal(inflater, R.layout.login_activity_pass, null, false, component);
  }

  public static LoginActivityPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type; a null component is passed on unchanged.
    return (LoginActivityPassBinding)bind(component, view, R.layout.login_activity_pass);
  }
}
