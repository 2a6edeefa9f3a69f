/*
 * Maps the inflated v32 tree into 18 slots, casts those slots into the parent's named fields, and
 * keeps one nested binding for an included banner layout. mapBindings fills the slots from the
 * include table and the id table; the constructor then clears tags, registers the nested binding
 * and marks itself dirty. The layout has no variables and no observed fields, so each rebind only
 * clears the flag and runs the banner binding. Invalidation, pending checks and the lifecycle
 * owner are all passed on to that nested binding.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudyActivityCourseClassifyV32BindingImpl extends StudyActivityCourseClassifyV32Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 must match the count given to mapBindings. Slot 1, the RelativeLayout, hosts
        // the banner include, and that include's binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"study_layout_course_classify_banner"},
            new int[] {2},
            new int[] {com.bralatec.module_study.R.layout.study_layout_course_classify_banner});
        // Each id maps to a slot that the private constructor reads back. For example, app_bar
        // goes to 8, bindings[8] is cast to AppBarLayout, and it is passed as appBar. Changing a
        // number here without changing the cast breaks the mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_content_container, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_nav_back, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tv_nav_title, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivSearch, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.top_coordinatorLayout, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.app_bar, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.hsView1, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.labelsClassify1, 10);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rg_course_category, 11);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_category_container, 12);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category1, 13);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category2, 14);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_course_category3, 15);
        sViewsWithIds.put(com.bralatec.module_study.R.id.linkageRecyclerView, 16);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_loading_container, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Slot 1, the container of the include; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding of the included banner, taken from slot 2; invalidate, pending checks, lifecycle
     * owner and execution are all forwarded to it.
     */
    @NonNull
    private final com.bralatec.module_study.databinding.StudyLayoutCourseClassifyBannerBinding mboundView11;

    /**
     * The count 18 covers slots 0 to 17, the highest index used in the tables above.
     */
    public StudyActivityCourseClassifyV32BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StudyActivityCourseClassifyV32BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is consistent with onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.bralatec.lib_common.widget.LabelsView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[13]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[14]
            , (com.bralatec.lib_common.widget.CheckableLinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (com.kunminx.linkage.LinkageRecyclerView) bindings[16]
            , (com.bralatec.lib_common.widget.RadioGroupEx) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the marker tag used during mapping, which leaves the view's tag free for app
        // code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bralatec.module_study.databinding.StudyLayoutCourseClassifyBannerBinding) bindings[2];
        // Links the banner binding to this one so that its rebind requests go through this parent.
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root so that a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Must run last, because it touches mboundView11, which is only assigned a few lines
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; any nonzero value means
                // work is pending.
                mDirtyFlags = 0x1L;
        }
        // The banner keeps its own flags, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's flags are 0 but the banner still has work queued, this returns true.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and the result is
        // always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner must observe the same lifecycle owner, so the owner is forwarded after super
        // stores it.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work starts, so an invalidation that
            // arrives while the bindings run sets them again for a later pass.
            mDirtyFlags = 0;
        }
        // Running the included binding is the only work a rebind does here.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
