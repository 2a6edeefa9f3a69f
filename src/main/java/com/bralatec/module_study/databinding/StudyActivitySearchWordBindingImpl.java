/*
 * Wires the search-word layout to its binding with no data pushed into views. Seven ids map to
 * slots 1–7. The library fills an array of views from the inflated tree, and the private
 * constructor hands those views to the parent in slot order. Every rebind hook is a no-op, so the
 * object only holds view references.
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
public class StudyActivitySearchWordBindingImpl extends StudyActivitySearchWordBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number fixes the array index the view lands in, so changing one means changing
        // the matching cast in the private constructor.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivDel, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.studyTvClear, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.loadSirView, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public StudyActivitySearchWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = seven ids plus slot 0 for the root, with no included layouts (null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private StudyActivitySearchWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.FrameLayout) bindings[5], (android.widget.FrameLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view, after its
        // plain tag is cleared.
        setRootTag(root);
        // This calls the overridden invalidateAll, which only schedules the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no flag exists to record a pending change.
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
        return true;
    }
}
