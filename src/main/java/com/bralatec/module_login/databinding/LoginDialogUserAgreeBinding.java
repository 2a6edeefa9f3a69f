/*
 * Abstract binding for the login_dialog_user_agree layout that exposes three TextViews as final
 * fields. Each public inflate or bind method adds the default binding component and forwards to a
 * @Deprecated overload, which takes the component explicitly as an Object and calls the library.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.bralatec.module_login.R;

public abstract class LoginDialogUserAgreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvAgree;

  /**
   * Parameters run tvAgree, tvContent, tvDisagree, which differs from the field declaration order;
   * all three are TextView, so a subclass passing them in field order would compile and bind the
   * wrong views.
   */
  protected LoginDialogUserAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAgree, TextView tvContent, TextView tvDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginDialogUserAgreeBinding>inflateInternal(inflater, R.layout.login_dialog_user_agree, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and attachToRoot false,
    // so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginDialogUserAgreeBinding>inflateInternal(inflater, R.layout.login_dialog_user_agree, null, false, component);
  }

  public static LoginDialogUserAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDialogUserAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is passed on to the library unchanged.
    return (LoginDialogUserAgreeBinding)bind(component, view, R.layout.login_dialog_user_agree);
  }
}
