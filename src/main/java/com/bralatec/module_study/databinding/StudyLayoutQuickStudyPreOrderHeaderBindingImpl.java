/*
 * Maps the four id-bearing views of its layout into the parent's fields. mapBindings walks the
 * root into a five-slot array using sViewsWithIds, and the private constructor casts each slot.
 * The root's tag is then swapped for this binding and a rebind is requested. No variables are
 * declared, so the binding never executes any expression.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class StudyLayoutQuickStudyPreOrderHeaderBindingImpl extends StudyLayoutQuickStudyPreOrderHeaderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers match the parent's argument order, from tvSlogan at 1 to rvVipCard at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSlogan, 1);
        sViewsWithIds.put(R.id.llTarget, 2);
        sViewsWithIds.put(R.id.tvTargetName, 3);
        sViewsWithIds.put(R.id.rvVipCard, 4);
    }

    public StudyLayoutQuickStudyPreOrderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the root slot plus four ids, and there is no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StudyLayoutQuickStudyPreOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there is nothing to flush.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted and then ignored.
        return true;
    }
}
