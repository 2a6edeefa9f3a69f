/*
 * Builds one course card binding from an inflated view tree. Ten ids are mapped to slots 1 to 10.
 * mapBindings fills an array of 11 with the root in slot 0, and the private constructor casts each
 * slot to the type of its parameter. There are no includes, variables or observed fields, so when
 * the row binding calls into this one, its rebind hooks do nothing.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class StudyAdapterFamousTeacherFreeCourseSingleBindingImpl extends StudyAdapterFamousTeacherFreeCourseSingleBinding {

    /**
     * null because this card includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.ivUserAvatar1, 2);
        sViewsWithIds.put(R.id.ivUserAvatar2, 3);
        sViewsWithIds.put(R.id.ivUserAvatar3, 4);
        sViewsWithIds.put(R.id.ivUserAvatarMore, 5);
        // This is the only entry whose resource id is in snake case. It fills slot 6, which the
        // constructor passes as tvActionStudyOrGo.
        sViewsWithIds.put(R.id.tv_action_study_or_go, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvNumber, 8);
        sViewsWithIds.put(R.id.tvOriginalPrice, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
    }

    public StudyAdapterFamousTeacherFreeCourseSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus ten id views, one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StudyAdapterFamousTeacherFreeCourseSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 must be ImageView and slots 6 to 10 TextView, or construction fails on a
        // cast.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass. As part of a row, this is reached through the row binding's
        // invalidateAll.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the row binding's combined check depends only on what these cards
        // report.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so when the row binding calls executeBindingsOn for this card, no view changes.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
