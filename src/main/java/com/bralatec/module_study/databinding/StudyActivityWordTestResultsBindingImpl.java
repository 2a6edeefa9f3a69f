/*
 * Builds the test results binding from an inflated view tree. Twelve ids are mapped to slots 1 to
 * 12. mapBindings fills an array of 13 with the root in slot 0, and the private constructor hands
 * each slot, cast to its parameter's type, to the parent. The layout binds no variables, so the
 * rebind hooks either do nothing or return fixed values.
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
public class StudyActivityWordTestResultsBindingImpl extends StudyActivityWordTestResultsBinding {

    /**
     * Slot numbers follow the parent constructor's parameter order, so slot 11 is the RTextView
     * and every other slot is a TextView or a widget of a more specific type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.tvTestName, 3);
        sViewsWithIds.put(R.id.tvRightCount, 4);
        sViewsWithIds.put(R.id.tvSummary, 5);
        sViewsWithIds.put(R.id.tvWrongWordsTitle, 6);
        sViewsWithIds.put(R.id.tvWrongWords, 7);
        sViewsWithIds.put(R.id.tvMarkWrongWords, 8);
        sViewsWithIds.put(R.id.tvCoursesTitle, 9);
        sViewsWithIds.put(R.id.tvCourses, 10);
        sViewsWithIds.put(R.id.tvNextTest, 11);
        sViewsWithIds.put(R.id.tvFinish, 12);
    }

    public StudyActivityWordTestResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus twelve id views. It must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StudyActivityWordTestResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.widget.ScrollView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (com.ruffian.library.widget.RTextView) bindings[11], (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Called after the root's layout tag has been cleared, so bind finds the root through this
        // binding instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Left empty because no expression is bound, so a scheduled rebind changes nothing.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
