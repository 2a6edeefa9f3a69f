/*
 * Builds the word home binding from an inflated view tree. Twelve view ids are mapped to slots 1
 * to 12. mapBindings fills an array of 13 with the root at slot 0, and the private constructor
 * casts each slot to the type its parameter expects. With no variables or observed fields,
 * rebinding schedules a pass that changes nothing.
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
public class StudyActivityWordHomeV3BindingImpl extends StudyActivityWordHomeV3Binding {

    /**
     * The table's order follows the constructor parameters, not the field declarations. That is
     * why tvStudyCalendar is the last entry, at slot 12, even though its field is declared
     * earlier.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.layoutPlanCard, 3);
        sViewsWithIds.put(R.id.tvChangePlan, 4);
        sViewsWithIds.put(R.id.tvMyWords, 5);
        sViewsWithIds.put(R.id.tvSearchWord, 6);
        sViewsWithIds.put(R.id.tvTestListening, 7);
        sViewsWithIds.put(R.id.tvTestReading, 8);
        sViewsWithIds.put(R.id.tvTestPicker, 9);
        sViewsWithIds.put(R.id.tvTestSentence, 10);
        sViewsWithIds.put(R.id.tvTestWriting, 11);
        sViewsWithIds.put(R.id.tvStudyCalendar, 12);
    }

    public StudyActivityWordHomeV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus twelve id views, one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StudyActivityWordHomeV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view found at that id. For example, slot 2 must be
        // a ScrollView and slots 7 to 11 must be RTextView.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.widget.ScrollView) bindings[2], (android.widget.FrameLayout) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (com.ruffian.library.widget.RTextView) bindings[7], (com.ruffian.library.widget.RTextView) bindings[8], (com.ruffian.library.widget.RTextView) bindings[9], (com.ruffian.library.widget.RTextView) bindings[10], (com.ruffian.library.widget.RTextView) bindings[11], (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets a later bind call on the same view return this
        // instance.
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

    @Override
    protected void executeBindings() {
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
