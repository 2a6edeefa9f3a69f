/*
 * Binds the location screen's layout, with no expression to evaluate. It finds five views by id
 * (an ImageView, EditText, RecyclerView, LinearLayout and TextView) under a LinearLayout root and
 * hands them to the base class as typed fields. It also holds the single layout variable, vm. The
 * dirty flags only record that a rebind is pending, and executing the bindings just clears them.
 */
package com.bralatec.lib_lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_lbs.BR;
import com.bralatec.lib_lbs.R;
import com.bralatec.lib_lbs.ui.LbsLocationActivityV2;

public class LbsActivityLocationBindingImpl extends LbsActivityLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // these five ids plus the root make the 6 slots the constructor asks for.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lbs_top_back, 1);
    sViewsWithIds.put(R.id.lbs_location_edit, 2);
    sViewsWithIds.put(R.id.lbs_location_list, 3);
    sViewsWithIds.put(R.id.lbs_net_error, 4);
    sViewsWithIds.put(R.id.lbs_error_retry, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LbsActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LbsActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.EditText) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ImageView) bindings[1]
      );
    // Slot 0 holds the root LinearLayout. Its tag is cleared here, and setRootTag then ties the
    // root view to this binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a full rebind as pending. hasPendingBindings reports true until executeBindings
      // resets the flags to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false and changes nothing.
    if (BR.vm == variableId) {
      setVm((LbsLocationActivityV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable LbsLocationActivityV2 Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
