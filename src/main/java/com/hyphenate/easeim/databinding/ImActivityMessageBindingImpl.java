/*
 * Connects the inflated message activity layout to its binding object. The public constructor
 * collects the root and seven id-mapped views into an eight-slot array. The private constructor
 * casts slots 1 to 7 into the parent's fields in order, then tags the root with this binding and
 * requests a rebind. No variables are bound, so rebinding only clears the dirty flag, which is
 * guarded by this object's monitor.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImActivityMessageBindingImpl extends ImActivityMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 are taken in the same order as the parent's constructor parameters; slot 0
        // stays the root.
        sViewsWithIds.put(com.hyphenate.easeim.R.id.messageContainer, 1);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.messageTopbar, 2);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabAt, 3);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabComment, 4);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabFollow, 5);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabLike, 6);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabView, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the highest slot (7) plus one; a smaller size would leave no room for the
        // last tab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout. For example, bindings[2] must
        // be a WidgetTopBar, and slots 3 to 7 must be TextViews.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held as a FrameLayout; any other root type makes this cast throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word outright with 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-bits-set value, reports a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind pass only resets the flag; the views keep the values the layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized after super returns; it stays non-zero until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
