/*
 * Finds the layout's 21 id'd views and passes them to the parent constructor with their types. A
 * static table gives each view id a slot, mapBindings walks the root view to fill the slots, and
 * the constructor casts each slot to its field type. The layout has no expressions, so the
 * rebinding hooks have no work.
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
public class ActivitySentencePickerTestBindingImpl extends ActivitySentencePickerTestBinding {

    /**
     * The key is a view id and the value is its slot in the bindings array, numbered 1 to 21 in
     * the same order as the parent's fields. Slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.studyViewProgress, 2);
        sViewsWithIds.put(R.id.layoutContentContainer, 3);
        sViewsWithIds.put(R.id.layoutReportError, 4);
        sViewsWithIds.put(R.id.tvWordPlayAutoCheckbox, 5);
        sViewsWithIds.put(R.id.tvSentenceEn, 6);
        sViewsWithIds.put(R.id.ivActionPlaySentenceVoice, 7);
        sViewsWithIds.put(R.id.tvTestAnswerCanA, 8);
        sViewsWithIds.put(R.id.tvTestAnswerCanB, 9);
        sViewsWithIds.put(R.id.tvTestAnswerCanC, 10);
        sViewsWithIds.put(R.id.tvTestAnswerCanD, 11);
        sViewsWithIds.put(R.id.tvWordActionPrevious, 12);
        sViewsWithIds.put(R.id.tvWordPreviousHint, 13);
        sViewsWithIds.put(R.id.tvWordPrevious, 14);
        sViewsWithIds.put(R.id.layoutBottomActionBar, 15);
        sViewsWithIds.put(R.id.layoutActionMarkWord, 16);
        sViewsWithIds.put(R.id.tvActionMarkWord, 17);
        sViewsWithIds.put(R.id.layoutActionViewMeaning, 18);
        sViewsWithIds.put(R.id.tvActionViewMeaning, 19);
        sViewsWithIds.put(R.id.layoutActionViewNext, 20);
        sViewsWithIds.put(R.id.tvActionViewNext, 21);
    }

    public ActivitySentencePickerTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots: the root at 0 and the 21 id'd views at 1 through 21. The size must
        // stay one above the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private ActivitySentencePickerTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order has to match both the table above and the parent's parameter order. Each cast
        // has to match the layout's view type, so slot 5 must really be a CheckBox and slots 8 to
        // 11 RTextViews, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.view.View) bindings[2], (android.widget.ScrollView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.CheckBox) bindings[5], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[7], (com.ruffian.library.widget.RTextView) bindings[8], (com.ruffian.library.widget.RTextView) bindings[9], (com.ruffian.library.widget.RTextView) bindings[10], (com.ruffian.library.widget.RTextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.LinearLayout) bindings[18], (android.widget.TextView) bindings[19], (android.widget.LinearLayout) bindings[20], (android.widget.TextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag ties the root view to this binding so it can
        // later be found from the view.
        setRootTag(root);
        // Requests one first pass, which here amounts only to a rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing here can become dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because the layout binds no expressions, so a rebind pass changes no view.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and value and stores none of them.
        return true;
    }
}
