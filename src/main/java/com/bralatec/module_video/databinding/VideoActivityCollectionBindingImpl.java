/*
 * Concrete binding for the collection screen. A static id map assigns the three child views to
 * slots 1 to 3, and mapBindings fills a four-slot array with the root LinearLayout at slot 0. The
 * private constructor casts each slot into the parent's fields, records the binding on the root
 * and requests a first pass. No variables or observed fields exist, so passes only toggle the
 * single dirty bit.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoActivityCollectionBindingImpl extends VideoActivityCollectionBinding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_video.R.id.iv_collection_back, 1);
        sViewsWithIds.put(com.bralatec.module_video.R.id.rv_collection, 2);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_collection_title, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoActivityCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root plus the three ids above; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VideoActivityCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, so slot 1 goes to the back image, slot
        // 2 to the list and slot 3 to the title. If a slot number in the map changes, the matching
        // cast here must change too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 marks the one pending pass, and requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variableId, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed because the parent is constructed with a local field count of 0.
        // Returning false means no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the shown fields receive no values here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
