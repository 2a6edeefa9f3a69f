/*
 * Maps the seven option views of the normal filter fragment into an eight-slot array with
 * mapBindings. Slot 0 is the root, and slots 1 to 7 are passed to the parent in the order of
 * sViewsWithIds. No state is tracked between passes: rebinding only schedules an empty pass, and
 * no variables or observed fields are kept.
 */
package com.hyphenate.easeim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hyphenate.easeim.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class ChatmateFindmateNormalfilterFragmentBindingImpl extends ChatmateFindmateNormalfilterFragmentBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here fix which array index each view lands in. The constructor below
        // relies on 1 and 2 being the Lin location views, 3 and 4 the Tv location views, and 5 to
        // 7 the sex views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatmateLinLocationDrift, 1);
        sViewsWithIds.put(R.id.chatmateLinLocationSameCity, 2);
        sViewsWithIds.put(R.id.chatmateTvLocationAll, 3);
        sViewsWithIds.put(R.id.chatmateTvLocationNearby, 4);
        sViewsWithIds.put(R.id.chatmateTvSexAll, 5);
        sViewsWithIds.put(R.id.chatmateTvSexMan, 6);
        sViewsWithIds.put(R.id.chatmateTvSexWoman, 7);
    }

    public ChatmateFindmateNormalfilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 8 covers the root plus seven mapped views. A view that has an id not listed
        // here is not stored in any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatmateFindmateNormalfilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to RTextView. If the layout used a different widget class for one of
        // these ids, this line would throw ClassCastException at construction.
        super(bindingComponent, root, 0, (com.ruffian.library.widget.RTextView) bindings[1], (com.ruffian.library.widget.RTextView) bindings[2], (com.ruffian.library.widget.RTextView) bindings[3], (com.ruffian.library.widget.RTextView) bindings[4], (com.ruffian.library.widget.RTextView) bindings[5], (com.ruffian.library.widget.RTextView) bindings[6], (com.ruffian.library.widget.RTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root after the root's original tag was cleared just before.
        setRootTag(root);
        // Schedules the first pass, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass; there is no flag to set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is ever marked dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observables are registered.
        return false;
    }

    /**
     * Left empty because the layout has no expressions.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
