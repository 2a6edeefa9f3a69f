/*
 * Builds the reading-test record section binding by finding its eleven id'd views and passing them
 * to the parent constructor. It keeps no dirty flag: hasPendingBindings returns false,
 * executeBindings is empty, and invalidateAll only schedules a rebind. Nothing is written to the
 * views from this class.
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
public class LayoutRecordSectionForReadingTestBindingImpl extends LayoutRecordSectionForReadingTestBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ids take 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutActionRecordCancel, 1);
        sViewsWithIds.put(R.id.ivActionRecordCancel, 2);
        sViewsWithIds.put(R.id.tvActionRecordCancel, 3);
        sViewsWithIds.put(R.id.layoutActionRecordVoice, 4);
        sViewsWithIds.put(R.id.viewRecordingBackground, 5);
        sViewsWithIds.put(R.id.ivActionRecordVoice, 6);
        sViewsWithIds.put(R.id.tvRecordStatus, 7);
        sViewsWithIds.put(R.id.layoutActionPlayVoice, 8);
        sViewsWithIds.put(R.id.ivActionPlayRecord, 9);
        sViewsWithIds.put(R.id.tvPlayVoiceStatus, 10);
        sViewsWithIds.put(R.id.layoutActionNextTestItem, 11);
    }

    public LayoutRecordSectionForReadingTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids, and null means there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private LayoutRecordSectionForReadingTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the nth view parameter, matching the parent's field order. Reordering
        // either side passes the wrong view or fails a cast.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.view.View) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.LinearLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil can return it for that view. The
        // root's plain tag is cleared just before this.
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
     * Empty, because no variable or expression feeds any view.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable as set.
        return true;
    }
}
