/*
 * Concrete binding for activity_select_tag, with a LinearLayout root and two views found by id.
 * The static id map sends labelsView to slot 1 and tvSave to slot 2 during one scan. The private
 * constructor casts those slots for the base class and keeps the root. Rebinding clears a single
 * dirty bit, because no variables or observable fields exist.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectTagBindingImpl extends ActivitySelectTagBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are filled by id; slot 0 is the root, which is found by the scan itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.labelsView, 1);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvSave, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no include table, since this layout contains no included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivitySelectTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bralatec.module_login.widget.LabelsViewExt) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; the next line attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a pending rebind, which requestRebind then schedules.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and returns true, storing nothing, as this binding has no variables.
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
    /**
     * All bits set so the binding counts as dirty from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
