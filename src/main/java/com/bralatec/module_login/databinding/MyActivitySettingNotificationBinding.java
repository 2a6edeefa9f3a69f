/*
 * Gives typed access to the my_activity_setting_notification layout: eight LayoutTipsContentView
 * rows and one WidgetTopBar. Callers get an instance from inflate or bind and then set up each row
 * through the public fields. This abstract class fixes the set of fields.
 * MyActivitySettingNotificationBindingImpl finds the views by id and passes them to the protected
 * constructor by position.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_login.R;
import com.bralatec.module_my.view.LayoutTipsContentView;

public abstract class MyActivitySettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTipsContentView at;

  @NonNull
  public final LayoutTipsContentView command;

  @NonNull
  public final LayoutTipsContentView follow;

  @NonNull
  public final LayoutTipsContentView friend;

  @NonNull
  public final LayoutTipsContentView like;

  @NonNull
  public final LayoutTipsContentView message;

  @NonNull
  public final LayoutTipsContentView messageSetting;

  @NonNull
  public final LayoutTipsContentView see;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * The subclass passes views by position, and all eight rows share one type. If the parameter
   * order changes here without a matching change in MyActivitySettingNotificationBindingImpl, the
   * code still compiles, but fields such as like and follow are wired to the wrong rows.
   */
  protected MyActivitySettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTipsContentView at, LayoutTipsContentView command,
      LayoutTipsContentView follow, LayoutTipsContentView friend, LayoutTipsContentView like,
      LayoutTipsContentView message, LayoutTipsContentView messageSetting,
      LayoutTipsContentView see, WidgetTopBar widgetTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.at = at;
    this.command = command;
    this.follow = follow;
    this.friend = friend;
    this.like = like;
    this.message = message;
    this.messageSetting = messageSetting;
    this.see = see;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static MyActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated tree joins
    // root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the null-parent overload below, with the same layout id,
    // so every instance describes the same view tree.
    return ViewDataBinding.<MyActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.my_activity_setting_notification, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot(), for example through an activity's
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyActivitySettingNotificationBinding>inflateInternal(inflater, R.layout.my_activity_setting_notification, null, false, component);
  }

  public static MyActivitySettingNotificationBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view must be the root of a my_activity_setting_notification
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivitySettingNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type.
    return (MyActivitySettingNotificationBinding)bind(component, view, R.layout.my_activity_setting_notification);
  }
}
