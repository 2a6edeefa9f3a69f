/*
 * Binds the simple-study-target layout in one walk of the view tree. That walk fills a five-slot
 * array, with the root at 0 and the four id-mapped views at 1 to 4. The private constructor passes
 * them to the parent's fields, and every later rebind runs an empty pass.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

public class StudyFragmentSimpleStudyTargetBindingImpl extends StudyFragmentSimpleStudyTargetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Order here sets the slot numbers the constructor casts. rvTargets at 1 and rvStages at 3
        // share a type, so mixing them up would not fail at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTargets, 1);
        sViewsWithIds.put(R.id.tvPlanName, 2);
        sViewsWithIds.put(R.id.rvStages, 3);
        sViewsWithIds.put(R.id.btnPlan, 4);
    }

    public StudyFragmentSimpleStudyTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals the root slot plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StudyFragmentSimpleStudyTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has another class than its cast fails with ClassCastException; the
        // root's tag is cleared next.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.ruffian.library.widget.RTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Lets later lookups by root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind; the pass has nothing to apply.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false since no dirty state is kept.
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
        // Reports any variable id as set without storing it.
        return true;
    }
}
