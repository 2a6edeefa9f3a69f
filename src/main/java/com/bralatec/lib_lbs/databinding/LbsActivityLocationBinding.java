/*
 * Gives typed handles to the id'd views of lbs_activity_location, plus a bindable vm variable
 * holding the LbsLocationActivityV2. inflate and bind go through ViewDataBinding and
 * DataBindingUtil with the default component. They find the concrete class through the mapper by
 * layout id and root tag, and then cast the result to this type. setVm is left to that concrete
 * class; getVm reads the stored mVm.
 */
package com.bralatec.lib_lbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bralatec.lib_lbs.R;
import com.bralatec.lib_lbs.ui.LbsLocationActivityV2;

public abstract class LbsActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView lbsErrorRetry;

  @NonNull
  public final EditText lbsLocationEdit;

  @NonNull
  public final RecyclerView lbsLocationList;

  @NonNull
  public final LinearLayout lbsNetError;

  @NonNull
  public final ImageView lbsTopBack;

  @Bindable
  protected LbsLocationActivityV2 mVm;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed on to
   * ViewDataBinding.
   */
  protected LbsActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lbsErrorRetry, EditText lbsLocationEdit, RecyclerView lbsLocationList, LinearLayout lbsNetError, ImageView lbsTopBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lbsErrorRetry = lbsErrorRetry;
    this.lbsLocationEdit = lbsLocationEdit;
    this.lbsLocationList = lbsLocationList;
    this.lbsNetError = lbsNetError;
    this.lbsTopBack = lbsTopBack;
  }

  /**
   * Implemented by the concrete binding; getVm returns mVm, which is null until a vm has been set.
   */
  public abstract void setVm(@Nullable LbsLocationActivityV2 vm);

  @Nullable
  public LbsLocationActivityV2 getVm() {
    return mVm;
  }

  @NonNull
  public static LbsActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as they do for LayoutInflater.inflate.
    return ViewDataBinding.<LbsActivityLocationBinding>inflateInternal(inflater, R.layout.lbs_activity_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbsActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static LbsActivityLocationBinding bind(@NonNull View view) {
    // The view has to be the layout's root carrying the expected tag. In DataBinderMapperImpl, a
    // wrong tag for this layout throws IllegalArgumentException.
    return (LbsActivityLocationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lbs_activity_location);
  }
}
