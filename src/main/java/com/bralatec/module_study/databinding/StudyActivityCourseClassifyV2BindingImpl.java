/*
 * Fills the five view fields of the V2 course-classify binding from the inflated tree in one pass.
 * The id table assigns slots 1 to 5 to match the constructor's casts, and slot 0 holds the root.
 * No variables or observed fields exist, so hasPendingBindings is always false and executeBindings
 * does nothing.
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
public class StudyActivityCourseClassifyV2BindingImpl extends StudyActivityCourseClassifyV2Binding {

    /**
     * Each id maps to an index in the mapped array; the order must follow the cast sequence in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNavBack, 1);
        sViewsWithIds.put(R.id.hsView1, 2);
        sViewsWithIds.put(R.id.labelsClassify1, 3);
        sViewsWithIds.put(R.id.layoutLoadingContainer, 4);
        sViewsWithIds.put(R.id.linkageRecyclerView, 5);
    }

    public StudyActivityCourseClassifyV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five ids; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Each cast checks the view in its slot; slot 5, for example, must be a LinkageRecyclerView or
     * a ClassCastException is thrown.
     */
    private StudyActivityCourseClassifyV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.bralatec.lib_common.widget.LabelsView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.kunminx.linkage.LinkageRecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a rebind pass that applies nothing.
        invalidateAll();
    }

    /**
     * There are no flags, so this only requests a rebind.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * False at all times, since pending state is not tracked.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No observed fields, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions, so the pass is empty.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Returns true for every variable id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
