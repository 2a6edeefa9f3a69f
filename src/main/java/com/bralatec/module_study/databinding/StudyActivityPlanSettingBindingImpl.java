/*
 * Fills the plan-setting binding's fields from the inflated view tree and keeps the included
 * study_layout_words_status binding, info, in step with this one. Static tables give the include
 * and each view with an id a slot number. mapBindings walks the root once into an eleven-slot
 * array, which the private constructor casts into base-class fields. The layout has no variables
 * or expressions of its own, so the dirty flags only note that a rebind is due, and each rebind
 * runs the pending work of info.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bralatec.module_study.BR;

public class StudyActivityPlanSettingBindingImpl extends StudyActivityPlanSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 is cvInfo, slot 2 the included binding, and
        // slots 3 to 10 the views below; setIncludes(1, ...) places the include inside cvInfo, not
        // inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"study_layout_words_status"},
            new int[] {2},
            new int[] {com.bralatec.module_study.R.layout.study_layout_words_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.widgetTopBar maps to 3 and comes back as bindings[3] for the last
        // constructor argument, so the two must be kept in step.
        sViewsWithIds.put(com.bralatec.module_study.R.id.widgetTopBar, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.conCount, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivWheelViewTag, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvWheelViewTitle, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.wheelView, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.commonLayoutConfirm, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.studyIvConfirmBg, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.studyTvConfrim, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StudyActivityPlanSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StudyActivityPlanSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (com.bralatec.module_study.databinding.StudyLayoutWordsStatusBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.bralatec.lib_common.dialog.wheel.WheelView) bindings[7]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[3]
            );
        // cvInfo and the root are the only mapped views with no entry in sViewsWithIds, and both
        // have their tags cleared once mapped.
        this.cvInfo.setTag(null);
        // Registers info so its changes arrive through onFieldChange as local field 0.
        setContainedBinding(this.info);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, invalidates info and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside info counts too, because executeBindings is what runs it.
        if (info.hasPendingBindings()) {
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
        // info gets the same owner, so both bindings observe under one lifecycle.
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.bralatec.module_study.databinding.StudyLayoutWordsStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.bralatec.module_study.databinding.StudyLayoutWordsStatusBinding Info, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0 records a whole-binding change in info; any other fieldId returns
                        // false and marks nothing.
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
            // Reset to 0 before the work of info runs; hasPendingBindings then turns false once
            // info also has nothing pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(info);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
