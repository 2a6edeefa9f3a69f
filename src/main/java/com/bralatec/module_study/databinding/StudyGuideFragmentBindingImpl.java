/*
 * Concrete binding for the study guide fragment. It maps four child views by id and keeps the
 * RadiusCardView root privately in mboundView0. With no variables or observed fields, a binding
 * pass does nothing beyond clearing its dirty flag.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyGuideFragmentBindingImpl extends StudyGuideFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 4 in the mapBindings array; slot 0 holds the root, hence the count 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.top, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  /**
   * All bits are set at the start, so the binding counts as pending until a pass runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final com.bralatec.lib_common.widget.RadiusCardView mboundView0;

  public StudyGuideFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StudyGuideFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the order of the base constructor, not the slot order: recyclerView comes
    // from slot 4 and refreshLayout from slot 2.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RImageView) bindings[1]
        , (com.bralatec.lib_common.widget.FixedRecyclerView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.view.View) bindings[3]
        );
    // The root is kept here because the base class has no field for it.
    this.mboundView0 = (com.bralatec.lib_common.widget.RadiusCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks for a later pass rather than running executeBindings here, so hasPendingBindings stays
    // true until that pass.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed fields whose change would need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
