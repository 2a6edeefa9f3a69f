/*
 * Maps the word-meaning picker's fourteen views out of the inflated tree in a single pass and
 * passes them to the superclass. No variables or observables exist, so each rebind writes nothing.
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
public class FragmentEnglishTestWordMeaningPickerBindingImpl extends FragmentEnglishTestWordMeaningPickerBinding {

    /**
     * Slots 9 to 12 hold the four answer views in A to D order, matching the superclass
     * parameters; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTestWord, 1);
        sViewsWithIds.put(R.id.layoutWordVoiceUs, 2);
        sViewsWithIds.put(R.id.tvWordPhoneticUs, 3);
        sViewsWithIds.put(R.id.ivWordVoiceUs, 4);
        sViewsWithIds.put(R.id.viewWordPhoneticSpace, 5);
        sViewsWithIds.put(R.id.layoutWordVoiceUk, 6);
        sViewsWithIds.put(R.id.tvWordPhoneticUk, 7);
        sViewsWithIds.put(R.id.ivWordVoiceUk, 8);
        sViewsWithIds.put(R.id.tvTestAnswerCanA, 9);
        sViewsWithIds.put(R.id.tvTestAnswerCanB, 10);
        sViewsWithIds.put(R.id.tvTestAnswerCanC, 11);
        sViewsWithIds.put(R.id.tvTestAnswerCanD, 12);
        sViewsWithIds.put(R.id.tvTestResultStatus, 13);
        sViewsWithIds.put(R.id.tvActionViewNext, 14);
    }

    public FragmentEnglishTestWordMeaningPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = fourteen mapped views + the root slot. An id missing from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentEnglishTestWordMeaningPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[13] becomes tvTestResultStatus and bindings[14] becomes tvActionViewNext. Both
        // are cast to RTextView, so the cast alone cannot catch a mix-up between them. The root's
        // tag is then cleared before this binding is set as the new tag.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.view.View) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[8], (com.ruffian.library.widget.RTextView) bindings[9], (com.ruffian.library.widget.RTextView) bindings[10], (com.ruffian.library.widget.RTextView) bindings[11], (com.ruffian.library.widget.RTextView) bindings[12], (com.ruffian.library.widget.RTextView) bindings[13], (com.ruffian.library.widget.RTextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so forcing pending bindings does no work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered with the base class, so none can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted while nothing is stored.
        return true;
    }
}
