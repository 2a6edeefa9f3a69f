/*
 * Connects the challenge finish record item layout to its parent binding class. The constructor
 * finds the root FrameLayout and four child views by id, hands the children to the parent and
 * keeps the root here. There are no variables or observed fields, so one dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemChallengeFinishRecordBindingImpl extends LayoutItemChallengeFinishRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivChallengeRecordChangedAmount, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivChallengeRecordMark, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivChallengeRecordName, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivChallengeRecordTime, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutItemChallengeFinishRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four mapped ids. mapBindings walks the tree under root and
        // leaves a slot null if its id is not found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemChallengeFinishRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match sViewsWithIds. If a slot holds a view of another type, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.bralatec.module_study.fragment.data.TestTestView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared here, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super constructor returns, and the constructor then calls
     * invalidateAll, so a new instance starts with 1, not all ones.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
