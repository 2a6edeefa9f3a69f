/*
 * Fills the seven view fields of the nickname-editing binding from the inflated tree in one
 * traversal. The id table's slots 1 to 7 follow the order of the constructor's casts, and slot 0
 * is the root. No variables, observed fields or dirty flags exist, so the scheduled rebind changes
 * nothing and hasPendingBindings is always false.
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
public class StudyActivityChatPartnerTeacherEditNicknameBindingImpl extends StudyActivityChatPartnerTeacherEditNicknameBinding {

    /**
     * The slot numbers here must follow the cast order in the private constructor; slot 0 is the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.studyEtIntroduce, 1);
        sViewsWithIds.put(R.id.studyEtNickname, 2);
        sViewsWithIds.put(R.id.studyIvConfirmBg, 3);
        sViewsWithIds.put(R.id.studyRvLabel, 4);
        sViewsWithIds.put(R.id.studyTvConfrim, 5);
        sViewsWithIds.put(R.id.studyTvIntroduceCount, 6);
        sViewsWithIds.put(R.id.studyTvTagLabelCount, 7);
    }

    public StudyActivityChatPartnerTeacherEditNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * The casts check each slot's runtime type; a mismatch, such as slot 4 not being a
     * RecyclerView, throws ClassCastException.
     */
    private StudyActivityChatPartnerTeacherEditNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2], (android.view.View) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // Triggers a pass that has no expressions to apply.
        invalidateAll();
    }

    /**
     * Requests a rebind only; no state changes.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Returns false even immediately after invalidateAll, because no dirty flag exists.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No observed fields, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate, so the method body is empty.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Returns true for every variable id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
