/*
 * Creates the reading-test binding's view references in one pass. mapBindings walks the inflated
 * tree, storing the root in slot 0 and each of the 34 id'd views at the slot sViewsWithIds gives
 * it. The private constructor then casts slots 1 to 34 in order into the parent constructor.
 * Afterwards the root carries this binding as its tag, and a first pass is scheduled. Every
 * binding hook is inert because there is nothing to observe or evaluate.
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
public class ActivityWordReadingTestBindingImpl extends ActivityWordReadingTestBinding {

    /**
     * Slot numbers must equal the indices cast in the private constructor. For example,
     * R.id.testTestWordSeekbar maps to 20, and bindings[20] is cast to SeekBar for the
     * testTestWordSeekbar parameter.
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
        sViewsWithIds.put(R.id.layoutWordPhoneticContainer, 6);
        sViewsWithIds.put(R.id.layoutWordVoiceUs, 7);
        sViewsWithIds.put(R.id.tvWordPhoneticUs, 8);
        sViewsWithIds.put(R.id.ivWordVoiceUs, 9);
        sViewsWithIds.put(R.id.viewWordPhoneticSpace, 10);
        sViewsWithIds.put(R.id.layoutWordVoiceUk, 11);
        sViewsWithIds.put(R.id.tvWordPhoneticUk, 12);
        sViewsWithIds.put(R.id.ivWordVoiceUk, 13);
        sViewsWithIds.put(R.id.layoutWordPhoneticOverlay, 14);
        sViewsWithIds.put(R.id.tvWordMeaning, 15);
        sViewsWithIds.put(R.id.layoutWordMeaningOverlay, 16);
        sViewsWithIds.put(R.id.tvReadingTestScoreOrScoring, 17);
        sViewsWithIds.put(R.id.tvReadingTestScoreAlert, 18);
        sViewsWithIds.put(R.id.tvRecordingHint, 19);
        sViewsWithIds.put(R.id.testTestWordSeekbar, 20);
        sViewsWithIds.put(R.id.testTestWordInputHint, 21);
        sViewsWithIds.put(R.id.layoutRecordSection, 22);
        sViewsWithIds.put(R.id.tvWordActionPrevious, 23);
        sViewsWithIds.put(R.id.tvWordPreviousHint, 24);
        sViewsWithIds.put(R.id.tvWordPrevious, 25);
        sViewsWithIds.put(R.id.layoutBottomActionBar, 26);
        sViewsWithIds.put(R.id.layoutActionMarkWord, 27);
        sViewsWithIds.put(R.id.tvActionMarkWord, 28);
        sViewsWithIds.put(R.id.layoutActionViewMeaning, 29);
        sViewsWithIds.put(R.id.tvActionViewMeaning, 30);
        sViewsWithIds.put(R.id.layoutActionViewWordCn, 31);
        sViewsWithIds.put(R.id.tvActionViewWordCn, 32);
        sViewsWithIds.put(R.id.layoutActionViewNext, 33);
        sViewsWithIds.put(R.id.tvActionViewNext, 34);
    }

    public ActivityWordReadingTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots hold the root in slot 0 plus the 34 mapped views, so the count must exceed the
        // largest slot in the table. The null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private ActivityWordReadingTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, otherwise construction fails with
        // ClassCastException. The 0 asks for no observable-field slots.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.view.View) bindings[2], (android.widget.ScrollView) bindings[3], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9], (android.view.View) bindings[10], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.LinearLayout) bindings[14], (android.widget.TextView) bindings[15], (android.widget.LinearLayout) bindings[16], (com.ruffian.library.widget.RTextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.SeekBar) bindings[20], (android.widget.TextView) bindings[21], (android.widget.FrameLayout) bindings[22], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.LinearLayout) bindings[26], (android.widget.LinearLayout) bindings[27], (android.widget.TextView) bindings[28], (android.widget.LinearLayout) bindings[29], (android.widget.TextView) bindings[30], (android.widget.LinearLayout) bindings[31], (android.widget.TextView) bindings[32], (android.widget.LinearLayout) bindings[33], (android.widget.TextView) bindings[34]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.bind or getBinding on this root return this instance later.
        setRootTag(root);
        // Comes after all fields are set; the pass it schedules runs the empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Fixed false: nothing is ever waiting to be applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no notification can reach this.
        return false;
    }

    /**
     * Empty body, so rebinding never alters a view.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while discarding the value.
        return true;
    }
}
