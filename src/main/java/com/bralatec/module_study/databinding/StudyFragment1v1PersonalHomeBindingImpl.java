/*
 * Finds the five id-bearing views of the 1v1 personal home layout and passes them to the parent
 * constructor. There are no variables and no dirty state, so a rebind is only scheduled and never
 * has work to apply.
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
public class StudyFragment1v1PersonalHomeBindingImpl extends StudyFragment1v1PersonalHomeBinding {

    /**
     * Maps each view id to its slot. Slot 0 is the root, so the five ids take slots 1 to 5 and
     * mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.studyIvVideoIntroduce, 2);
        sViewsWithIds.put(R.id.studyRvLabel, 3);
        sViewsWithIds.put(R.id.studyTvIntroduce, 4);
        sViewsWithIds.put(R.id.tvVideoLable, 5);
    }

    public StudyFragment1v1PersonalHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StudyFragment1v1PersonalHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the id table above; for example, slot 1 is cast to
        // Banner. A view of another type under that id throws ClassCastException.
        super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[1], (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass. hasPendingBindings stays false, so the pass finds nothing to
        // execute.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
