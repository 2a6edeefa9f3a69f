/*
 * Concrete binding for study_activity_customized that locates seven views by id, with no included
 * layouts. The constructor fills an eight-slot array, passes slots 1 to 7 to the parent's fields
 * and then schedules a first rebind. The layout has no observable fields and no variables, so
 * executeBindings only clears the single dirty bit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class StudyActivityCustomizedBindingImpl extends StudyActivityCustomizedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to an array slot, and slot 0 is reserved for the root. For example,
        // R.id.tvTargetTitle goes to slot 2, which the constructor passes on as tvTargetTitle.
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.tvTargetTitle, 2);
        sViewsWithIds.put(R.id.labelsCategory, 3);
        sViewsWithIds.put(R.id.rvTarget, 4);
        sViewsWithIds.put(R.id.tvLevelTitle, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public StudyActivityCustomizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots cover the root plus the seven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudyActivityCustomizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean onFieldChange is never given an observed id to handle.
        super(bindingComponent, root, 0
            , (com.bralatec.lib_common.widget.LabelsView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            );
        // The root is kept privately as the ConstraintLayout, and its binding tag is cleared once
        // it has been mapped.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it means that everything needs rebinding.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
