/*
 * Binds the V2 study-plan target screen's layout. Seven ids (a baseline view, a content frame, two
 * images, a list and two text views) map to slots 1–7, and the FrameLayout root sits in slot 0.
 * The constructor casts each slot to the parent's field types and then starts the rebind cycle.
 * The dirty flags live in one long guarded by the instance lock. They are set by invalidateAll,
 * tested by hasPendingBindings and zeroed by executeBindings, and no view content is written.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyActivityStudyPlanTargetV2BindingImpl extends StudyActivityStudyPlanTargetV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices run 1–7 in this table, and the private constructor casts
        // bindings[1]..bindings[7] in the same order.
        sViewsWithIds.put(com.bralatec.module_study.R.id.baseline, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.flContent, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivNavBack, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivTopBg, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvTarget, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvDesc, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTitle, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StudyActivityStudyPlanTargetV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = the seven mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudyActivityStudyPlanTargetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view's type in the layout. For example, slot 2 has to be
        // an RFrameLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.ruffian.library.widget.RFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is held in mboundView0 because it has no id entry, and it must be a FrameLayout
        // for this cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so any invalidation means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, from construction until executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect of a pass, and views are left as inflated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initialisers run after the super call and before the constructor body, so
     * invalidateAll turns this all-ones value into 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
