/*
 * Concrete binding for the code popup layout. mapBindings fills a five-slot array with the
 * LinearLayout root at slot 0 and four ID-mapped views at slots 1 to 4, which the private
 * constructor casts and hands to the parent. No variables or observed fields exist, so the
 * dirty-flag long is the only state. invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.bralatec.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public class LoginPopCommentdCodeLayoutBindingImpl extends LoginPopCommentdCodeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // One slot per ID; the size of five given to mapBindings is these four plus the root.
    sViewsWithIds.put(R.id.tv_msg, 1);
    sViewsWithIds.put(R.id.edit_code, 2);
    sViewsWithIds.put(R.id.send_code, 3);
    sViewsWithIds.put(R.id.tv_invite_code_skip, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LoginPopCommentdCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoginPopCommentdCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 2, 3, 4, 1 to fit the parent's editCode, sendCode, tvInviteCodeSkip,
    // tvMsg parameter order. Changing this order would put a view in the wrong field or fail a
    // cast, for example slot 1 into the EditText parameter.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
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
