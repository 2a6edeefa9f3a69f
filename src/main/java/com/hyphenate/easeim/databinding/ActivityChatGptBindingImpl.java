/*
 * Concrete binding for the chat layout. It finds the nine id-bearing views plus the root
 * LinearLayout in one pass and hands them to the superclass fields. It also runs a dirty-flag
 * cycle that has nothing to apply. The constructor marks the binding dirty and requests a rebind,
 * and executeBindings then only clears the flag.
 */
package com.hyphenate.easeim.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public class ActivityChatGptBindingImpl extends ActivityChatGptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so the nine
    // ids need 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_nav_back, 1);
    sViewsWithIds.put(R.id.tv_title_bar_title, 2);
    sViewsWithIds.put(R.id.rv_chat_recycler_view, 3);
    sViewsWithIds.put(R.id.layout_gpt_membership_alert_layout, 4);
    sViewsWithIds.put(R.id.layout_gpt_coupon_hint_layout, 5);
    sViewsWithIds.put(R.id.layout_bottom_recommended_questions_divider, 6);
    sViewsWithIds.put(R.id.et_input_message, 7);
    sViewsWithIds.put(R.id.layout_action_send_msg, 8);
    sViewsWithIds.put(R.id.tv_action_send_msg, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityChatGptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy under root once. For example, the view with
    // R.id.et_input_message lands in bindings[7], which becomes etInputMessage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityChatGptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which is consistent with
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.REditText) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding sets, and it replaces the all-ones starting value.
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
    // Every variable id is reported as accepted, and the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock that hasPendingBindings reads makes it return false
      // afterward. No view is touched here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
