/*
 * Binds a layout rooted in a FrameLayout to five views, which are two RImageViews, a
 * FixedRecyclerView, a SmartRefreshLayout and a plain View. The static table gives each view id a
 * slot in the array that mapBindings fills from the inflated tree. The private constructor passes
 * slots 1 to 5 to the parent and keeps slot 0 as the root. The only state is mDirtyFlags, guarded
 * by this object's lock. invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyMeFragmentV2BindingImpl extends StudyMeFragmentV2Binding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivActionCustomerService, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivBg, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.recyclerView, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.top, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StudyMeFragmentV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: slot 0 for the root plus the five slots 1 to 5 listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StudyMeFragmentV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.bralatec.lib_common.widget.FixedRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on root, so a
        // later lookup of the binding from that view finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first pass, which only resets the flag to 0.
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
            // No variables are declared, so every id is reported as set and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is set right after the super constructor returns, and invalidateAll
     * in the constructor then replaces it with 0x1 before anything reads it; any nonzero value
     * makes hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
