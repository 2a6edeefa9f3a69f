/*
 * Fills ImEnglishCornerFragmentBinding from an inflated tree. A static table assigns each of
 * thirteen view ids a slot from 1 to 13, and mapBindings fills a fourteen-slot array whose slot 0
 * is the root FrameLayout. The constructor casts slots 1–13 into the parent's fields in order,
 * tags the root, and requests a first pass. With no variables or observed fields, the only state
 * is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImEnglishCornerFragmentBindingImpl extends ImEnglishCornerFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the cast indexes below; moving a view to a new slot means
        // changing both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeim.R.id.faceToFaceCreatgroup, 1);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.groupNoticeMore, 2);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.groupSearchMore, 3);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupFindYuban, 4);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupMyCreatedRv, 5);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupMyCreatedTv, 6);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupMyJoinedRv, 7);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupMyJoinedTv, 8);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupNotificationRedDot, 9);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.imGroupNotifyRv, 10);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.inviteFriends, 11);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.palChat, 12);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.refreshLayout, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImEnglishCornerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root plus ids 1–13; one more id needs this raised to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ImEnglishCornerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked. Each cast assumes the layout gives that id that class, so
        // a mismatch throws ClassCastException while binding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the plain tag mapBindings used to find the root before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the flag at 0x1 and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taken under the same lock as executeBindings, so a set and a clear from
                // different threads cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass has run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable as set, but nothing is kept because the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects exist, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set mark the binding pending from the moment the field is initialised.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
