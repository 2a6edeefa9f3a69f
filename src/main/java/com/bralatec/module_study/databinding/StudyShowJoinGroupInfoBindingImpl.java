/*
 * Connects the eight views of the join-group info layout to its abstract parent. Each id in
 * sViewsWithIds gets a slot from 1 to 8, and mapBindings fills an array of those slots from the
 * inflated root. The private constructor passes them on in the parent's order, then tags the root
 * and asks for a first rebind, which changes nothing.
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
public class StudyShowJoinGroupInfoBindingImpl extends StudyShowJoinGroupInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rclRoot, 1);
        sViewsWithIds.put(R.id.ivGroupPhoto, 2);
        sViewsWithIds.put(R.id.ivGroupPhotoCover, 3);
        sViewsWithIds.put(R.id.tvJoinGroupTitle, 4);
        sViewsWithIds.put(R.id.tvJoinGroupContent, 5);
        sViewsWithIds.put(R.id.ivAnim, 6);
        sViewsWithIds.put(R.id.viewForJoin, 7);
        sViewsWithIds.put(R.id.tvJoin, 8);
    }

    public StudyShowJoinGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StudyShowJoinGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and argument order differ: rclRoot is slot 1 but the fourth argument, ivAnim, the
        // first argument, is slot 6, and tvJoin is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this object for root.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
