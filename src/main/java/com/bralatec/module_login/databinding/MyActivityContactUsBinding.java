/*
 * Declares the view handles for the contact-us layout and the factories that build a binding for
 * it. Each inflate variant without a component argument forwards to the matching variant with
 * DataBindingUtil's default component. That variant inflates my_activity_contact_us through
 * inflateInternal, while bind wraps a view tree already inflated from that layout. The fields are
 * set once in the constructor and never change.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_login.R;
import com.bralatec.module_my.view.LayoutTipsContentView;

public abstract class MyActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTipsContentView officialEmail;

  @NonNull
  public final LayoutTipsContentView officialPhone;

  @NonNull
  public final LayoutTipsContentView reportPhone;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  @NonNull
  public final LayoutTipsContentView youthPhone;

  /**
   * The implementing subclass calls this with the views it found by id; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected MyActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTipsContentView officialEmail, LayoutTipsContentView officialPhone,
      LayoutTipsContentView reportPhone, TextView tvCompany, TextView tvIllustrate,
      WidgetTopBar widgetTopBar, LayoutTipsContentView youthPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officialEmail = officialEmail;
    this.officialPhone = officialPhone;
    this.reportPhone = reportPhone;
    this.tvCompany = tvCompany;
    this.tvIllustrate = tvIllustrate;
    this.widgetTopBar = widgetTopBar;
    this.youthPhone = youthPhone;
  }

  /**
   * attachToRoot decides whether the new tree is added to root. Root may be null, and then the
   * layout is inflated with no parent to build its layout params against.
   */
  @NonNull
  public static MyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyActivityContactUsBinding>inflateInternal(inflater, R.layout.my_activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static MyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller gets a detached view that it must add
    // or set as content itself.
    return ViewDataBinding.<MyActivityContactUsBinding>inflateInternal(inflater, R.layout.my_activity_contact_us, null, false, component);
  }

  public static MyActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from my_activity_contact_us; the layout id
    // tells the base class which layout's views to look up before the cast.
    return (MyActivityContactUsBinding)bind(component, view, R.layout.my_activity_contact_us);
  }
}
