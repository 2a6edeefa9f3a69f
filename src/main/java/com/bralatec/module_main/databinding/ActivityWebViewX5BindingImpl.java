/*
 * Concrete binding for activity_web_view_x5: sViewsWithIds gives each view with an id a slot,
 * mapBindings fills a six-slot array from the inflated tree, and the constructor passes slots 1 to
 * 5 to the base fields and keeps slot 0, the root LinearLayout. With no variables or observed
 * fields, a rebind only clears the dirty flag.
 */
package com.bralatec.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;

public class ActivityWebViewX5BindingImpl extends ActivityWebViewX5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The constructor's casts read these slot numbers, so a changed number must be changed there
    // too.
    sViewsWithIds.put(R.id.panel_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
    sViewsWithIds.put(R.id.web_view, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWebViewX5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityWebViewX5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the base constructor's order: iv_back 2, panel_title 1, progress_bar 4, tv_title
    // 3, web_view 5.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (com.tencent.smtt.sdk.WebView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only dirty bit; it keeps hasPendingBindings true until executeBindings sets
      // the flags back to 0.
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
