/*
 * Maps the inflated v3 tree into 13 slots and passes 12 of them to the parent's named fields,
 * keeping the root LinearLayoutCompat for itself. mapBindings fills the slots from the id table
 * alone, since there are no includes. The layout has no variables and no observed fields, so a
 * rebind only resets the dirty flag.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudyActivityCourseClassifyV3BindingImpl extends StudyActivityCourseClassifyV3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must match the casts in the private constructor. For example, hsView1
        // maps to 9, and bindings[9] is cast to HorizontalScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_content_container, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_nav_back, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rg_course_category, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_category_container, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category1, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category2, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category3, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivSearch, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.hsView1, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.labelsClassify1, 10);
        sViewsWithIds.put(com.bralatec.module_study.R.id.linkageRecyclerView, 11);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_loading_container, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public StudyActivityCourseClassifyV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers slots 0 to 12; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StudyActivityCourseClassifyV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.bralatec.lib_common.widget.LabelsView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[5]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[6]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (com.kunminx.linkage.LinkageRecyclerView) bindings[11]
            , (com.bralatec.lib_common.widget.RadioGroupEx) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the marker tag used during mapping so the tag is free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; this replaces the all-ones starting
                // value with one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag is checked, because this binding has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock used by invalidateAll, so no write is lost
            // between threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
