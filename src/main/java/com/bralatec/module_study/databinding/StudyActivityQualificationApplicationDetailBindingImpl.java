/*
 * Resolves the seventeen id-bearing views of the qualification detail form and passes them to the
 * parent binding. The static table gives ids slots 1 to 17 in the same alphabetical order as the
 * parent's parameters, so the constructor casts bindings[1] through bindings[17] in sequence.
 * After construction the binding is stored on the root and one rebind is requested, which does
 * nothing because executeBindings is empty.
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
public class StudyActivityQualificationApplicationDetailBindingImpl extends StudyActivityQualificationApplicationDetailBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 stays free for the root. The last id gets 17, so the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.studyConTeachYears, 1);
        sViewsWithIds.put(R.id.studyEtIDNumber, 2);
        sViewsWithIds.put(R.id.studyEtIntroduce, 3);
        sViewsWithIds.put(R.id.studyEtName, 4);
        sViewsWithIds.put(R.id.studyIvAvatar, 5);
        sViewsWithIds.put(R.id.studyIvConfirmBg, 6);
        sViewsWithIds.put(R.id.studyRvLabel, 7);
        sViewsWithIds.put(R.id.studyRvOther, 8);
        sViewsWithIds.put(R.id.studyRvOtherVideo, 9);
        sViewsWithIds.put(R.id.studyRvQualification, 10);
        sViewsWithIds.put(R.id.studyTvConfrim, 11);
        sViewsWithIds.put(R.id.studyTvIntroduceCount, 12);
        sViewsWithIds.put(R.id.studyTvNickname, 13);
        sViewsWithIds.put(R.id.studyTvReviewStatus, 14);
        sViewsWithIds.put(R.id.studyTvSchool, 15);
        sViewsWithIds.put(R.id.studyTvTagLabelCount, 16);
        sViewsWithIds.put(R.id.studyTvTeachYears, 17);
    }

    public StudyActivityQualificationApplicationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, and null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private StudyActivityQualificationApplicationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts happen once, here. Slots 1 and 6 are read as plain View, so any view class at
        // those ids passes. The other casts require the named widget type or a subclass of it.
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[5], (android.view.View) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag, after that tag was cleared on the line
        // above.
        setRootTag(root);
        // Requests one bind pass. With no expressions, it leaves the form as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Asks the base class to schedule a pass that reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false, because no dirty state is tracked.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and the value is not kept.
        return true;
    }
}
