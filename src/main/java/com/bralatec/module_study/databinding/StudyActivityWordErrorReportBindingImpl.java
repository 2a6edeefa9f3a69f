/*
 * Builds the error report binding from an inflated view tree. The static table gives each of the
 * nine id views its own slot. mapBindings fills an array of ten with the root at slot 0, and the
 * private constructor casts slots 1 to 9 into the fields in parameter order. There are no observed
 * fields or variables, so every rebind method either does nothing or returns a fixed value.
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
public class StudyActivityWordErrorReportBindingImpl extends StudyActivityWordErrorReportBinding {

    /**
     * The slot numbers run from 1 to 9 in the same order as the parent constructor's parameters.
     * The cast at each position in the constructor relies on that match.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.tvQuestion, 2);
        sViewsWithIds.put(R.id.rgReason, 3);
        sViewsWithIds.put(R.id.rbMeaning, 4);
        sViewsWithIds.put(R.id.rbAnswer, 5);
        sViewsWithIds.put(R.id.rbVoice, 6);
        sViewsWithIds.put(R.id.rbOther, 7);
        sViewsWithIds.put(R.id.etReason, 8);
        sViewsWithIds.put(R.id.tvSubmit, 9);
    }

    public StudyActivityWordErrorReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus nine id views. Adding an id to the table means raising
        // this count to stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private StudyActivityWordErrorReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.widget.TextView) bindings[2], (android.widget.RadioGroup) bindings[3], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[6], (android.widget.RadioButton) bindings[7], (android.widget.EditText) bindings[8], (com.ruffian.library.widget.RTextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared. This call stores the binding on the root
        // instead, so bind can find it.
        setRootTag(root);
        // Queues one rebind pass, and that pass finds nothing to bind.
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
     * Left empty because the layout binds no expressions, so a requested rebind changes no view.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
