/*
 * Concrete binding for share_fragment_station, whose root is a LinearLayout. A static id table
 * assigns etSearch, tvFriend, tvGroup and viewPager to slots 1 to 4 of the mapped array, and the
 * root takes slot 0. The private constructor casts each slot into the matching base field, tags
 * the root and marks everything dirty. A rebind only clears mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock.
 */
package com.bralatec.lib_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareFragmentStationBindingImpl extends ShareFragmentStationBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings[n] cast in the constructor; for example,
        // tvFriend at 2 and tvGroup at 3 are both TextViews, so a mismatch would swap them without
        // any error.
        sViewsWithIds.put(com.bralatec.lib_common.R.id.etSearch, 1);
        sViewsWithIds.put(com.bralatec.lib_common.R.id.tvFriend, 2);
        sViewsWithIds.put(com.bralatec.lib_common.R.id.tvGroup, 3);
        sViewsWithIds.put(com.bralatec.lib_common.R.id.viewPager, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShareFragmentStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus four id-mapped views; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ShareFragmentStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0, then the four views in the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.bralatec.lib_common.widget.FixedViewPager) bindings[4]
            );
        // The cast requires a LinearLayout root; any other root type throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Saves this binding on the root so the same view is not bound twice.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; it keeps hasPendingBindings true until executeBindings runs.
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
        // Accepts any id and stores nothing; no variable fields exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions feed the four views, so a rebind only takes the flags from 0x1 to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
