/*
 * Exposes the two views of the language-level layout, a RecyclerView of levels and a confirm
 * control, along with the factories that create or attach a binding. Every overload reduces to
 * inflateInternal or the base bind with my_activity_language_level, and takes DataBindingUtil's
 * default component when none is given.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.CommonConfirmLayout;
import com.bralatec.module_login.R;

public abstract class MyActivityLanguageLevelBinding extends ViewDataBinding {
  @NonNull
  public final CommonConfirmLayout btnNext;

  @NonNull
  public final RecyclerView rvLevel;

  protected MyActivityLanguageLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonConfirmLayout btnNext, RecyclerView rvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvLevel = rvLevel;
  }

  @NonNull
  public static MyActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the new tree is added to root
    // and this binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityLanguageLevelBinding>inflateInternal(inflater, R.layout.my_activity_language_level, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityLanguageLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML layout params of the root are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<MyActivityLanguageLevelBinding>inflateInternal(inflater, R.layout.my_activity_language_level, null, false, component);
  }

  public static MyActivityLanguageLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityLanguageLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id: the view must come from my_activity_language_level.
    return (MyActivityLanguageLevelBinding)bind(component, view, R.layout.my_activity_language_level);
  }
}
