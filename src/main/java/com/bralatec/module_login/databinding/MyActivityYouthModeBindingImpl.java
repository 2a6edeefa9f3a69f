/*
 * Completes the youth-mode binding. A static table gives each of the three identified views a
 * slot, mapBindings fills a four-entry array, and the constructor casts slots 1 to 3 for the base
 * class and keeps the LinearLayout root. No variables or observed fields exist, so the dirty flag
 * is set once at construction and cleared by the binding pass.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyActivityYouthModeBindingImpl extends MyActivityYouthModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; slot 0 stays reserved
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvYouthModeHint, 1);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvYouthModeStatus, 2);
        sViewsWithIds.put(com.bralatec.module_login.R.id.verificationCodeView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyActivityYouthModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, then tvYouthModeHint at 1, tvYouthModeStatus at 2 and
        // verificationCodeView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyActivityYouthModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.bralatec.lib_common.widget.VerificationCodeView) bindings[3]
            );
        // The layout's root has to be a LinearLayout, or this cast throws during construction.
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
            // Gives the same result as a direct comparison: true while any dirty bit is set, false
            // once executeBindings has zeroed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, yet every id is reported as set and the value is
        // discarded.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set initially, then narrowed to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
