/*
 * Concrete binding for the StudyLayoutMyTargetHeaderV2Binding layout. It finds the thirteen views
 * that carry ids, passes them to the base constructor in slot order and tags the root FrameLayout
 * with this binding. No variables are held. A single dirty-flag word is set by invalidateAll,
 * cleared by the otherwise empty executeBindings and tested by hasPendingBindings, so the rebind
 * it schedules only resets that flag.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyLayoutMyTargetHeaderV2BindingImpl extends StudyLayoutMyTargetHeaderV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 follow the order of the base constructor's view parameters, from clStage
        // to tvTitleName. Slot 0 is the root, hence the array size of 14 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.clStage, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivBadge, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivColourBar, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivStage1, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivStage2, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivStage3, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivStageBg, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.llTarget, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvVipCard, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvSlogan, 10);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTargetName, 11);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTargetName2, 12);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTitleName, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StudyLayoutMyTargetHeaderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is thirteen id slots plus the root. A new id at slot 14 would also need this
        // size raised to 15, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StudyLayoutMyTargetHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are checked at run time: if the view with id clStage is not a ConstraintLayout, or
        // llTarget is not an RLinearLayout, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write ordered with the read in hasPendingBindings and the
                // clear in executeBindings.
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
        // Accepts every variable id and stores nothing, so setting a variable neither fails nor
        // changes a view.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at field initialization, so the binding counts as pending even before
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
