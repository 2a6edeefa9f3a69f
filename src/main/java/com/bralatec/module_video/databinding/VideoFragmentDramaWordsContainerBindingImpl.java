/*
 * Builds the words container binding from a view tree. An id-to-slot table lets mapBindings gather
 * the LinearLayout root and three id-bearing views into a four-slot array, and the constructor
 * casts those views into the base-class fields. No data is bound, so a rebind just clears the
 * dirty flag.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoFragmentDramaWordsContainerBindingImpl extends VideoFragmentDramaWordsContainerBinding {
    /**
     * Maps each view id to its array slot; slot 0 stays reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, rv_words gets slot 1, tl_words slot 2 and tv_words_empty slot 3, matching
        // the casts in the private constructor.
        sViewsWithIds.put(com.bralatec.module_video.R.id.rv_words, 1);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tl_words, 2);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_words_empty, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoFragmentDramaWordsContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped ids. There are no includes, so that argument is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoFragmentDramaWordsContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of a different type at one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done. setRootTag then lets the binding be
        // fetched from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one flag bit, then requestRebind schedules the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as handled without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
