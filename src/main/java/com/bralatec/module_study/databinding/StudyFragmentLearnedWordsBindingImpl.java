/*
 * Finds the eleven id-bearing views of the learned words layout and passes them to the parent
 * constructor in slot order. No variables exist, so a rebind is only scheduled and finds nothing
 * to apply.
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
public class StudyFragmentLearnedWordsBindingImpl extends StudyFragmentLearnedWordsBinding {

    /**
     * Ids map to slots 1 to 11 in the same order as the parent's constructor parameters. Slot 0 is
     * the root, hence 12 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.clParaphrase, 2);
        sViewsWithIds.put(R.id.tvHideParaphrase, 3);
        sViewsWithIds.put(R.id.tvShowDefinition, 4);
        sViewsWithIds.put(R.id.tvEdit, 5);
        sViewsWithIds.put(R.id.loadSirView, 6);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.clEdit, 9);
        sViewsWithIds.put(R.id.tvCheckAll, 10);
        sViewsWithIds.put(R.id.tvDelete, 11);
    }

    public StudyFragmentLearnedWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StudyFragmentLearnedWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view under that id has the listed type; for example, slot 11 must
        // be an RTextView. A mismatch throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.FrameLayout) bindings[6], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[10], (com.ruffian.library.widget.RTextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so a pending-bindings pass never calls executeBindings.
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
        // Reports any variable id as accepted; nothing is stored.
        return true;
    }
}
