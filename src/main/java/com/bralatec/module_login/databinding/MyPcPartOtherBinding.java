/*
 * Declares typed view handles for the my_pc_part_other layout, plus static entry points that
 * inflate or bind that layout. Each public field is a final, non-null reference, filled once
 * through the constructor by a concrete subclass that has already located the views. The inflate
 * and bind helpers all end in a ViewDataBinding call keyed by R.layout.my_pc_part_other. Where the
 * caller gives no DataBindingComponent, they supply the default one.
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

public abstract class MyPcPartOtherBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.cardview.widget.CardView cvMakeMoney;
  @NonNull
  public final androidx.cardview.widget.CardView cvPoints;
  @NonNull
  public final androidx.cardview.widget.CardView cvUserTab;
  @NonNull
  public final android.widget.GridLayout layoutInvitation;
  @NonNull
  public final android.widget.GridLayout layoutMakeMoney;
  @NonNull
  public final android.widget.LinearLayout layoutPoints;
  @NonNull
  public final android.widget.GridLayout layoutPointsExchanger;
  @NonNull
  public final android.widget.GridLayout layoutPointsTask;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutUserStudyAndRecords;
  @NonNull
  public final android.widget.TextView tvCollege;
  @NonNull
  public final android.widget.TextView tvCoupon;
  @NonNull
  public final android.widget.TextView tvCourseCart;
  @NonNull
  public final com.ruffian.library.widget.RTextView tvCourseCartHint;
  @NonNull
  public final android.widget.TextView tvFilms;
  @NonNull
  public final android.widget.TextView tvOrder;
  @NonNull
  public final android.widget.TextView tvPartTime;
  @NonNull
  public final android.widget.TextView tvShop;
  @NonNull
  public final android.widget.TextView tvStudy;
  @NonNull
  public final android.widget.TextView tvUserPoints;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
   * cast, in the same order as the fields, and are only stored here.
   */
  protected MyPcPartOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.cardview.widget.CardView cvMakeMoney
      , androidx.cardview.widget.CardView cvPoints
      , androidx.cardview.widget.CardView cvUserTab
      , android.widget.GridLayout layoutInvitation
      , android.widget.GridLayout layoutMakeMoney
      , android.widget.LinearLayout layoutPoints
      , android.widget.GridLayout layoutPointsExchanger
      , android.widget.GridLayout layoutPointsTask
      , androidx.constraintlayout.widget.ConstraintLayout layoutUserStudyAndRecords
      , android.widget.TextView tvCollege
      , android.widget.TextView tvCoupon
      , android.widget.TextView tvCourseCart
      , com.ruffian.library.widget.RTextView tvCourseCartHint
      , android.widget.TextView tvFilms
      , android.widget.TextView tvOrder
      , android.widget.TextView tvPartTime
      , android.widget.TextView tvShop
      , android.widget.TextView tvStudy
      , android.widget.TextView tvUserPoints
  ) {
    // The base constructor records the root and sizes the storage for observed local fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMakeMoney = cvMakeMoney;
    this.cvPoints = cvPoints;
    this.cvUserTab = cvUserTab;
    this.layoutInvitation = layoutInvitation;
    this.layoutMakeMoney = layoutMakeMoney;
    this.layoutPoints = layoutPoints;
    this.layoutPointsExchanger = layoutPointsExchanger;
    this.layoutPointsTask = layoutPointsTask;
    this.layoutUserStudyAndRecords = layoutUserStudyAndRecords;
    this.tvCollege = tvCollege;
    this.tvCoupon = tvCoupon;
    this.tvCourseCart = tvCourseCart;
    this.tvCourseCartHint = tvCourseCartHint;
    this.tvFilms = tvFilms;
    this.tvOrder = tvOrder;
    this.tvPartTime = tvPartTime;
    this.tvShop = tvShop;
    this.tvStudy = tvStudy;
    this.tvUserPoints = tvUserPoints;
  }

  @NonNull
  public static MyPcPartOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is the one set through
    // DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyPcPartOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result. With attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<MyPcPartOtherBinding>inflateInternal(inflater, R.layout.my_pc_part_other, root, attachToRoot, component);
  }
  @NonNull
  public static MyPcPartOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets layout parameters only once it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyPcPartOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the three-argument form, but with a null root and attachToRoot false.
    return ViewDataBinding.<MyPcPartOtherBinding>inflateInternal(inflater, R.layout.my_pc_part_other, null, false, component);
  }
  public static MyPcPartOtherBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MyPcPartOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view. The cast relies on the view
    // having been inflated from my_pc_part_other.
    return (MyPcPartOtherBinding)bind(component, view, R.layout.my_pc_part_other);
  }
}
