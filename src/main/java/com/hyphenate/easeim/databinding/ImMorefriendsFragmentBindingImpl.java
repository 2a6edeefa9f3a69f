/*
 * Builds the concrete binding for the morefriends fragment layout, which has a FrameLayout root
 * over a recycler view and a refresh layout. There are no variables or expressions to evaluate.
 * The constructor maps the view tree into a three-slot array, hands slots 1 and 2 to the parent
 * fields and tags the root with this binding. After that, the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImMorefriendsFragmentBindingImpl extends ImMorefriendsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the recycler view and slot 2 the refresh layout. The private constructor reads
        // them back in that same order.
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imRecyclerview, 1);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.refreshLayout, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImMorefriendsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImMorefriendsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, so a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a rebind only resets the flag. After this runs,
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins as all ones, but the constructor's invalidateAll sets it to 1 before any caller can
     * read it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
