/*
 * Maps the word-reading layout's sixteen views from the inflated tree into numbered slots and
 * passes them, cast, to the superclass. With no variables or observables, its rebind cycle writes
 * nothing.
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
public class FragmentEnglishTestWordReadingBindingImpl extends FragmentEnglishTestWordReadingBinding {

    /**
     * Slot order 1 to 16 mirrors the superclass parameter order; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTestWord, 1);
        sViewsWithIds.put(R.id.ivWordVoice, 2);
        sViewsWithIds.put(R.id.ivWordVoiceUs, 3);
        sViewsWithIds.put(R.id.ivWordVoiceUk, 4);
        sViewsWithIds.put(R.id.tvWordMeaning, 5);
        sViewsWithIds.put(R.id.tvReadingTestScoreOrScoring, 6);
        sViewsWithIds.put(R.id.tvReadingTestScoreAlert, 7);
        sViewsWithIds.put(R.id.tvRecordingHint, 8);
        sViewsWithIds.put(R.id.layoutActionRecordVoice, 9);
        sViewsWithIds.put(R.id.viewRecordingBackground, 10);
        sViewsWithIds.put(R.id.ivActionRecordVoice, 11);
        sViewsWithIds.put(R.id.tvRecordStatus, 12);
        sViewsWithIds.put(R.id.layoutActionPlayVoice, 13);
        sViewsWithIds.put(R.id.ivActionPlayRecord, 14);
        sViewsWithIds.put(R.id.tvPlayVoiceStatus, 15);
        sViewsWithIds.put(R.id.tvActionViewNext, 16);
    }

    public FragmentEnglishTestWordReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 = sixteen mapped views + the root slot. mapBindings visits the tree once and places
        // each matching view by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentEnglishTestWordReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.ivActionRecordVoice sits at slot 11, so bindings[11] is cast to
        // ImageView and lands in ivActionRecordVoice. The root's tag is then cleared.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (com.ruffian.library.widget.RTextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.LinearLayout) bindings[9], (android.view.View) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.LinearLayout) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[15], (com.ruffian.library.widget.RTextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so later lookups by view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind; since nothing is pending, it changes no view.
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
        // Any variable id is reported as set, and nothing is kept.
        return true;
    }
}
