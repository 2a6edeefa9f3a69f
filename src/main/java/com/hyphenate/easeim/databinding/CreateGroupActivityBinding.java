/*
 * Declares typed references to the views of the create_group_activity layout and the factory
 * methods that produce a binding for it. inflate builds a new view tree from
 * R.layout.create_group_activity, and bind wraps an existing one. Each goes through
 * ViewDataBinding, which picks the concrete subclass whose constructor fills the fields. Overloads
 * without a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.NinePatchAvatarView;
import com.bralatec.lib_common.widget.WidgetTopBar;

public abstract class CreateGroupActivityBinding extends ViewDataBinding {
  /**
   * Each field is final and set only by the constructor below.
   */
  @NonNull
  public final EditText editTextGroupName;

  @NonNull
  public final EditText etGroupIntroduction;

  @NonNull
  public final NinePatchAvatarView gourpPhoto;

  @NonNull
  public final ImageView imageViewSelectOpen;

  @NonNull
  public final ImageView imageViewSelectPrivate;

  @NonNull
  public final RLinearLayout layoutOpen;

  @NonNull
  public final RLinearLayout layoutPrivate;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final WidgetTopBar topbar;

  @NonNull
  public final RTextView tvGroupEditOk;

  /**
   * The parameters come in alphabetical field order, and the subclass passes its views in exactly
   * that order; _localFieldCount is 0 there because nothing is observed.
   */
  protected CreateGroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextGroupName, EditText etGroupIntroduction, NinePatchAvatarView gourpPhoto,
      ImageView imageViewSelectOpen, ImageView imageViewSelectPrivate, RLinearLayout layoutOpen,
      RLinearLayout layoutPrivate, TextView textCount, WidgetTopBar topbar, RTextView tvGroupEditOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextGroupName = editTextGroupName;
    this.etGroupIntroduction = etGroupIntroduction;
    this.gourpPhoto = gourpPhoto;
    this.imageViewSelectOpen = imageViewSelectOpen;
    this.imageViewSelectPrivate = imageViewSelectPrivate;
    this.layoutOpen = layoutOpen;
    this.layoutPrivate = layoutPrivate;
    this.textCount = textCount;
    this.topbar = topbar;
    this.tvGroupEditOk = tvGroupEditOk;
  }

  @NonNull
  public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, the parent that the new tree
    // is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateGroupActivityBinding>inflateInternal(inflater, R.layout.create_group_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and no attach, so the caller is
    // responsible for placing the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateGroupActivityBinding>inflateInternal(inflater, R.layout.create_group_activity, null, false, component);
  }

  @NonNull
  public static CreateGroupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateGroupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from create_group_activity.
    return (CreateGroupActivityBinding)bind(component, view, R.layout.create_group_activity);
  }
}
