/*
 * Concrete binding for the my-target footer. mapBindings finds eight child views by id plus the
 * LinearLayout root, and the root is kept privately in mboundView0. With no variables or observed
 * fields, a binding pass only clears the dirty flag.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyLayoutMyTargetFooterV2BindingImpl extends StudyLayoutMyTargetFooterV2Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 8 follow the views in this order, and slot 0 is the root, giving the count 9
    // below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.flDiscounts, 1);
    sViewsWithIds.put(R.id.ivIconDiscounts, 2);
    sViewsWithIds.put(R.id.tvDiscounts, 3);
    sViewsWithIds.put(R.id.ivDiscountsSelect, 4);
    sViewsWithIds.put(R.id.tvMsg, 5);
    sViewsWithIds.put(R.id.layout_terms_container, 6);
    sViewsWithIds.put(R.id.cbAgree, 7);
    sViewsWithIds.put(R.id.tvAgreement, 8);
  }

  /**
   * -1L sets all 64 bits, so hasPendingBindings is true from construction onward.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public StudyLayoutMyTargetFooterV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private StudyLayoutMyTargetFooterV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast pairs a base-class parameter with its slot; for example, cbAgree is slot 7 and
    // tvMsg is slot 5. A slot whose view has another type would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.ruffian.library.widget.RFrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it, so the view maps back to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; setting it and asking for a rebind leads to a later
        // executeBindings call.
        mDirtyFlags = 0x1L;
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
      // No variable is stored; the result is true for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, the pass just resets the flags, so hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
