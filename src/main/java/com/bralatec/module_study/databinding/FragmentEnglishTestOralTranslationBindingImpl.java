/*
 * Builds the oral-translation binding by mapping fifteen views from the inflated tree into
 * numbered slots and passing them, cast, to the superclass. It holds no variables or observables,
 * so invalidateAll, hasPendingBindings and executeBindings together amount to a rebind request
 * that writes nothing.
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
public class FragmentEnglishTestOralTranslationBindingImpl extends FragmentEnglishTestOralTranslationBinding {

    /**
     * Slot numbers 1 to 15 must equal the parameter positions of the superclass constructor. For
     * example, tvActionViewNext at 15 becomes the last argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTestChineseSentence, 1);
        sViewsWithIds.put(R.id.layoutSentenceEn, 2);
        sViewsWithIds.put(R.id.tvSentenceEn, 3);
        sViewsWithIds.put(R.id.ivActionPlaySentenceVoice, 4);
        sViewsWithIds.put(R.id.tvReadingTestScoreOrScoring, 5);
        sViewsWithIds.put(R.id.tvReadingTestScoreAlert, 6);
        sViewsWithIds.put(R.id.tvRecordingHint, 7);
        sViewsWithIds.put(R.id.layoutActionRecordVoice, 8);
        sViewsWithIds.put(R.id.viewRecordingBackground, 9);
        sViewsWithIds.put(R.id.ivActionRecordVoice, 10);
        sViewsWithIds.put(R.id.tvRecordStatus, 11);
        sViewsWithIds.put(R.id.layoutActionPlayVoice, 12);
        sViewsWithIds.put(R.id.ivActionPlayRecord, 13);
        sViewsWithIds.put(R.id.tvPlayVoiceStatus, 14);
        sViewsWithIds.put(R.id.tvActionViewNext, 15);
    }

    public FragmentEnglishTestOralTranslationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the fifteen mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentEnglishTestOralTranslationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong cast, such as a LinearLayout id placed where a TextView is read, fails with
        // ClassCastException here at construction rather than later at use. Afterwards the root's
        // tag is cleared.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (com.ruffian.library.widget.RTextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.view.View) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[14], (com.ruffian.library.widget.RTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding is what lets bind return this same instance for the
        // same view.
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
        // No observables were registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id even though nothing is stored.
        return true;
    }
}
