/*
 * Concrete picker-test binding. mapBindings places the root in slot 0 and the 20 id'd views in
 * slots 1 to 20. The private constructor casts each slot to the type the parent constructor
 * expects at the same position. The rebind hooks below have no state to act on.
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
public class ActivityWordPickerTestBindingImpl extends ActivityWordPickerTestBinding {

    /**
     * Slot numbers here are the indices the private constructor reads. For example,
     * R.id.tvSentenceCn maps to 6, and bindings[6] becomes tvSentenceCn; renumbering only one side
     * attaches views to the wrong fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.studyViewProgress, 2);
        sViewsWithIds.put(R.id.layoutContentContainer, 3);
        sViewsWithIds.put(R.id.layoutReportError, 4);
        sViewsWithIds.put(R.id.tvSentenceEn, 5);
        sViewsWithIds.put(R.id.tvSentenceCn, 6);
        sViewsWithIds.put(R.id.tvTestAnswerCanA, 7);
        sViewsWithIds.put(R.id.tvTestAnswerCanB, 8);
        sViewsWithIds.put(R.id.tvTestAnswerCanC, 9);
        sViewsWithIds.put(R.id.tvTestAnswerCanD, 10);
        sViewsWithIds.put(R.id.tvWordActionPrevious, 11);
        sViewsWithIds.put(R.id.tvWordPreviousHint, 12);
        sViewsWithIds.put(R.id.tvWordPrevious, 13);
        sViewsWithIds.put(R.id.layoutBottomActionBar, 14);
        sViewsWithIds.put(R.id.layoutActionMarkWord, 15);
        sViewsWithIds.put(R.id.tvActionMarkWord, 16);
        sViewsWithIds.put(R.id.layoutActionViewMeaning, 17);
        sViewsWithIds.put(R.id.tvActionViewMeaning, 18);
        sViewsWithIds.put(R.id.layoutActionViewNext, 19);
        sViewsWithIds.put(R.id.tvActionViewNext, 20);
    }

    public ActivityWordPickerTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root plus the 20 ids, so the count must exceed the highest slot. The
        // null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityWordPickerTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Moving a cast, or changing a view's class in the layout, breaks the match with the
        // parent constructor's typed parameters. The 0 reserves no observable fields.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.view.View) bindings[2], (android.widget.ScrollView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (com.ruffian.library.widget.RTextView) bindings[7], (com.ruffian.library.widget.RTextView) bindings[8], (com.ruffian.library.widget.RTextView) bindings[9], (com.ruffian.library.widget.RTextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[15], (android.widget.TextView) bindings[16], (android.widget.LinearLayout) bindings[17], (android.widget.TextView) bindings[18], (android.widget.LinearLayout) bindings[19], (android.widget.TextView) bindings[20]);
        ((View) bindings[0]).setTag(null);
        // Lets a later DataBindingUtil.bind on this root return this same binding.
        setRootTag(root);
        // Runs after every field is assigned; the pass it schedules executes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending work ever exists, since there are no variables or observables.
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
        // Any id is reported as set, though the value is dropped.
        return true;
    }
}
