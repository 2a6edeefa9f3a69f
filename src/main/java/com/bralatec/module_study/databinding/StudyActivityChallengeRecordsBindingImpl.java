/*
 * Binds a layout with a FrameLayout root, holding a title bar container, a divider view, a
 * TabLayout, a ChildViewPager and a WidgetTopBar, to typed fields in one traversal. The id-to-slot
 * table and the private constructor must agree index by index. A single lock-guarded dirty flag is
 * set by invalidateAll and cleared by executeBindings, which has no other work because the layout
 * declares no variables or observed fields.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyActivityChallengeRecordsBindingImpl extends StudyActivityChallengeRecordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow the order of the casts in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(com.bralatec.module_study.R.id.fraTitleBar, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.lineView, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tabLayout, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.viewPager, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.widgetTopBar, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The count 6 is the root slot plus the five ids above; mapBindings fills an array of that
     * length.
     */
    public StudyActivityChallengeRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields to the superclass. A view whose class differs from its cast fails
     * here with a ClassCastException.
     */
    private StudyActivityChallengeRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[4]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[5]
            );
        // Only the root FrameLayout is kept privately; the other five views go to the superclass
        // fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Leaves the root's plain view tag null once binding is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Puts the flag at 0x1 and schedules a pass, so the binding reports pending work until
        // that pass runs.
        invalidateAll();
    }

    /**
     * The flag is written inside the lock, and the rebind request is made after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero, which is the case from construction until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id without storing anything, because this layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag to 0 under the lock; there are no views to update from expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds 0xffffffffffffffffL from the initializer, then 0x1 after the constructor, then 0 after
     * each executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
