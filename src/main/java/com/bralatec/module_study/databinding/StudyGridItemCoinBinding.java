/*
 * Gives typed access to the views of the coin grid item layout, either by inflating that layout or
 * by binding a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.study_grid_item_coin. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use the short
 * forms. The four view fields are final, set once in the constructor, and filled by the concrete
 * subclass from the views it has looked up.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.payment.MyTextViewV2;

public abstract class StudyGridItemCoinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCoinAmount;

  @NonNull
  public final RelativeLayout layoutCoinContainer;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final MyTextViewV2 tvCoinPrice;

  /**
   * The subclass passes in each view it has already found, plus the number of observed fields that
   * the base class tracks for changes.
   */
  protected StudyGridItemCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCoinAmount, RelativeLayout layoutCoinContainer, TextView tvCoinAmount,
      MyTextViewV2 tvCoinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCoinAmount = layoutCoinAmount;
    this.layoutCoinContainer = layoutCoinContainer;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinPrice = tvCoinPrice;
  }

  @NonNull
  public static StudyGridItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a true attachToRoot adds the item to root; when it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyGridItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyGridItemCoinBinding>inflateInternal(inflater, R.layout.study_grid_item_coin, root, attachToRoot, component);
  }

  @NonNull
  public static StudyGridItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyGridItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<StudyGridItemCoinBinding>inflateInternal(inflater, R.layout.study_grid_item_coin, null, false, component);
  }

  public static StudyGridItemCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyGridItemCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, so view must be the root of a
    // study_grid_item_coin layout for this cast to hold.
    return (StudyGridItemCoinBinding)bind(component, view, R.layout.study_grid_item_coin);
  }
}
