/*
 * Abstract binding for the code popup layout, holding four ID-mapped views as final fields: the
 * TextViews tvMsg, sendCode and tvInviteCodeSkip and the EditText editCode. A subclass fills these
 * through the protected constructor, whose view parameters come in a different order from the
 * field declarations. The non-deprecated factories forward to deprecated overloads that take an
 * explicit binding component, passing DataBindingUtil's default one.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.TextView;
import com.bralatec.module_login.R;

public abstract class LoginPopCommentdCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tvInviteCodeSkip;

  /**
   * Parameters run alphabetically (editCode, sendCode, tvInviteCodeSkip, tvMsg), so subclasses
   * must pass views in this order rather than the field order. The two TextView-typed neighbours
   * sendCode and tvInviteCodeSkip could be swapped without any compile error.
   */
  protected LoginPopCommentdCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editCode, TextView sendCode, TextView tvInviteCodeSkip, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.editCode = editCode;
    this.sendCode = sendCode;
    this.tvInviteCodeSkip = tvInviteCodeSkip;
  }

  @NonNull
  public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPopCommentdCodeLayoutBinding>inflateInternal(inflater, R.layout.login_pop_commentd_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPopCommentdCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the popup view is returned detached.
    return ViewDataBinding.<LoginPopCommentdCodeLayoutBinding>inflateInternal(inflater, R.layout.login_pop_commentd_code_layout, null, false, component);
  }

  public static LoginPopCommentdCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPopCommentdCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the popup layout resource using the given component,
    // and the result is narrowed to this type.
    return (LoginPopCommentdCodeLayoutBinding)bind(component, view, R.layout.login_pop_commentd_code_layout);
  }
}
