/*
 * Fills the pay-result binding's fields from the inflated view tree and keeps the included
 * join-group binding in step with this one. Static tables give the include and each view with an
 * id a slot number. mapBindings walks the root once into a ten-slot array, and the private
 * constructor casts each slot into its base-class field. The layout has no variables or
 * expressions of its own, so the dirty flags only note that a rebind is due, and each rebind just
 * runs the pending work of layoutJoinGroup.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bralatec.module_study.BR;

public class StudyActivityPayResultBindingImpl extends StudyActivityPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 the included binding, and slots 2 to 9 the
        // views listed below; setIncludes(0, ...) places the include directly inside slot 0's
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"study_show_join_group_info"},
            new int[] {1},
            new int[] {com.bralatec.module_study.R.layout.study_show_join_group_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.courseRefresh maps to 7 and is read back as bindings[7] in the private
        // constructor, so a slot changed here must change there too.
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvSuccess, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvFail, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.guidelineVertical, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvOrder, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvOther, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.courseRefresh, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvLike, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StudyActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the nested binding so its changes arrive through onFieldChange as local field
        // 0.
        setContainedBinding(this.layoutJoinGroup);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutJoinGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, because executeBindings is what runs it.
        if (layoutJoinGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held here: every id is answered with true and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutJoinGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutJoinGroup((com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutJoinGroup(com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding LayoutJoinGroup, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0. After invalidateAll has set bit 1, the flags read 0x3, and
                        // hasPendingBindings stays true until executeBindings resets them to 0.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested work runs, under the same lock that invalidateAll and
            // hasPendingBindings use.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutJoinGroup);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutJoinGroup
        flag 1 (0x2L): null
    flag mapping end*/
}
