/*
 * Concrete binding for the user friends screen layout: a FrameLayout root over a top bar, a
 * refresh layout, a recycler view and three tab labels. There are no variables or expressions. The
 * public constructor maps the tree into a seven-slot array, and the private constructor hands
 * slots 1 to 6 to the parent in declared order. A dirty flag guarded by the instance lock records
 * whether a rebind is pending.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImUserFriendsActivityBindingImpl extends ImUserFriendsActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 6 in the same order the private constructor reads them. Slot 0
        // stays reserved for the root.
        sViewsWithIds.put(com.hyphenate.easeim.R.id.friendsTopbar, 1);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.rvFriends, 3);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabFans, 4);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabFollowing, 5);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.tvTabFriends, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImUserFriendsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7: one root slot plus six mapped ids. For example, tvTabFriends lands at index 6,
        // the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImUserFriendsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. A mismatch fails here with a
        // ClassCastException while the binding is created.
        super(bindingComponent, root, 0
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after it has been used for mapping; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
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
            // Reports any variable id as set, though the layout defines none and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to recompute.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized to all ones; the constructor's invalidateAll drops it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
