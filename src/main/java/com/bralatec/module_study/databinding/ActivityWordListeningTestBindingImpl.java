/*
 * Builds the listening-test binding. mapBindings walks the inflated tree once, putting the root in
 * slot 0 and each view listed in sViewsWithIds into its own slot. The private constructor then
 * casts slots 1 to 27 and passes them to the superclass in that order. Because executeBindings is
 * empty, the first scheduled pass and any later rebind leave every view untouched, so the binding
 * only holds view references.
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
public class ActivityWordListeningTestBindingImpl extends ActivityWordListeningTestBinding {

    /**
     * Id-to-slot table read by mapBindings. Each slot number must equal the index the private
     * constructor casts; for example, R.id.tvTestWord goes to slot 5 and comes back as bindings[5]
     * cast to TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.studyViewProgress, 2);
        sViewsWithIds.put(R.id.layoutContentContainer, 3);
        sViewsWithIds.put(R.id.tvWordPlayAutoCheckbox, 4);
        sViewsWithIds.put(R.id.tvTestWord, 5);
        sViewsWithIds.put(R.id.layoutWordVoiceUs, 6);
        sViewsWithIds.put(R.id.tvWordPhoneticUs, 7);
        sViewsWithIds.put(R.id.ivWordVoiceUs, 8);
        sViewsWithIds.put(R.id.viewWordPhoneticSpace, 9);
        sViewsWithIds.put(R.id.layoutWordVoiceUk, 10);
        sViewsWithIds.put(R.id.tvWordPhoneticUk, 11);
        sViewsWithIds.put(R.id.ivWordVoiceUk, 12);
        sViewsWithIds.put(R.id.tvTestAnswerCanA, 13);
        sViewsWithIds.put(R.id.tvTestAnswerCanB, 14);
        sViewsWithIds.put(R.id.tvTestAnswerCanC, 15);
        sViewsWithIds.put(R.id.tvTestAnswerCanD, 16);
        sViewsWithIds.put(R.id.tvWordActionPrevious, 17);
        sViewsWithIds.put(R.id.tvWordPreviousHint, 18);
        sViewsWithIds.put(R.id.tvWordPrevious, 19);
        sViewsWithIds.put(R.id.layoutBottomActionBar, 20);
        sViewsWithIds.put(R.id.tvWordMeaning, 21);
        sViewsWithIds.put(R.id.layoutActionMarkWord, 22);
        sViewsWithIds.put(R.id.tvActionMarkWord, 23);
        sViewsWithIds.put(R.id.layoutActionViewMeaning, 24);
        sViewsWithIds.put(R.id.tvActionViewMeaning, 25);
        sViewsWithIds.put(R.id.layoutActionViewNext, 26);
        sViewsWithIds.put(R.id.tvActionViewNext, 27);
    }

    public ActivityWordListeningTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots hold the root in slot 0 plus 27 id'd views in slots 1 to 27, so the count must
        // stay above the highest slot in the table. The null argument means there are no included
        // layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityWordListeningTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's type and position must match the view's class in the layout and the
        // superclass parameter at that position. A view of another class under one of these ids
        // fails here with ClassCastException. The 0 reserves no observable-field slots.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.view.View) bindings[2], (android.widget.ScrollView) bindings[3], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[8], (android.view.View) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[12], (com.ruffian.library.widget.RTextView) bindings[13], (com.ruffian.library.widget.RTextView) bindings[14], (com.ruffian.library.widget.RTextView) bindings[15], (com.ruffian.library.widget.RTextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[20], (android.widget.TextView) bindings[21], (android.widget.LinearLayout) bindings[22], (android.widget.TextView) bindings[23], (android.widget.LinearLayout) bindings[24], (android.widget.TextView) bindings[25], (android.widget.LinearLayout) bindings[26], (android.widget.TextView) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so DataBindingUtil.bind or getBinding on the same view
        // returns this instance rather than a new one.
        setRootTag(root);
        // Called last, once every field is set, to schedule the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules executeBindings; there are no dirty flags to reset first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false, so executePendingBindings finds nothing to flush.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    /**
     * Empty, so a scheduled rebind leaves every view as it is.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, so a caller's setVariable reports success
        // without binding anything.
        return true;
    }
}
