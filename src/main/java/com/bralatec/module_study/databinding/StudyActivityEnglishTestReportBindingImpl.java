/*
 * Fills the seven view fields of the English test report binding from the inflated tree. The id
 * table's slots 1 to 7 follow the constructor's casts, and slot 0 is the root. Because no
 * variables or observed fields exist, the binding keeps no dirty state, and the rebind scheduled
 * at construction updates nothing.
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
public class StudyActivityEnglishTestReportBindingImpl extends StudyActivityEnglishTestReportBinding {

    /**
     * Slot order must match the cast order in the private constructor; slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.tvLevelName, 3);
        sViewsWithIds.put(R.id.tvScore, 4);
        sViewsWithIds.put(R.id.tvLevelSummary, 5);
        sViewsWithIds.put(R.id.tvShowPlan, 6);
        sViewsWithIds.put(R.id.tvFinish, 7);
    }

    public StudyActivityEnglishTestReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * A ClassCastException is thrown here if any slot holds a view of a different type, for
     * example slot 6 not being an RTextView.
     */
    private StudyActivityEnglishTestReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (com.ruffian.library.widget.RTextView) bindings[6], (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Schedules one pass with nothing to apply.
        invalidateAll();
    }

    /**
     * Only requests a rebind; there is no state to mark dirty.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Returns false even just after construction, as no pending flag exists.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No fields are observed, so no change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because no expressions are bound in this layout.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
