/*
 * Concrete binding for the word detail layout: it finds the fifteen views that carry ids, hands
 * them to the base constructor and tags the root with this binding. It holds no variables, and
 * executeBindings does nothing, so a scheduled rebind changes no view.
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
public class StudyFragmentWordDetailV2BindingImpl extends StudyFragmentWordDetailV2Binding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClose, 1);
        sViewsWithIds.put(R.id.tvLike, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.tvWord, 4);
        sViewsWithIds.put(R.id.layoutWordVoiceUs, 5);
        sViewsWithIds.put(R.id.tvWordPhoneticUs, 6);
        sViewsWithIds.put(R.id.ivWordVoiceUs, 7);
        sViewsWithIds.put(R.id.viewWordPhoneticSpace, 8);
        sViewsWithIds.put(R.id.layoutWordVoiceUk, 9);
        sViewsWithIds.put(R.id.tvWordPhoneticUk, 10);
        sViewsWithIds.put(R.id.ivWordVoiceUk, 11);
        sViewsWithIds.put(R.id.tvMeaning, 12);
        sViewsWithIds.put(R.id.tvSentencesTitle, 13);
        sViewsWithIds.put(R.id.tvSentences, 14);
        sViewsWithIds.put(R.id.tvFinishWord, 15);
    }

    public StudyFragmentWordDetailV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the fifteen id slots plus the root slot. A size below the highest
        // slot plus one would make mapBindings index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private StudyFragmentWordDetailV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the inflated tree, or construction throws
        // ClassCastException. Slot 1 goes to tvClose and slot 15 to tvFinishWord, in the same
        // order as sViewsWithIds.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.ScrollView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[7], (android.view.View) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (com.ruffian.library.widget.RTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root, after its layout tag was cleared, so a later
        // DataBindingUtil.bind or getBinding on that root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executePendingBindings for a later frame. Because executeBindings is empty,
        // that run leaves every view as it is.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because there are no dirty flags to track.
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
        // Reports true for every variable id while storing nothing.
        return true;
    }
}
