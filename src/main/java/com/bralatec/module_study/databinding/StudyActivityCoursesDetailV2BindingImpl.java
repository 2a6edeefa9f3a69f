/*
 * Binds a FrameLayout root that holds two included layouts, a normal one and a portrait one,
 * inside the container at slot 1, plus an AwardFloatView that is found by id. The constructor maps
 * the views into a five-slot array and hands them to the parent class. It then registers both
 * included bindings as contained, so that their whole-object changes reach onFieldChange.
 * mDirtyFlags holds three bits: bit 0 for the portrait include, bit 1 for the normal include and
 * bit 2 for a full invalidation, and it is only read or written under the instance lock.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * includes, so the tree rebinds as one unit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;

public class StudyActivityCoursesDetailV2BindingImpl extends StudyActivityCoursesDetailV2Binding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count passed to mapBindings. setIncludes says the view in slot
        // 1 hosts two includes, matched by layout name, whose bindings land in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_courses_detail_normal", "layout_courses_detail_portrait"},
            new int[] {2, 3},
            new int[] {com.bralatec.module_study.R.layout.layout_courses_detail_normal,
                com.bralatec.module_study.R.layout.layout_courses_detail_portrait});
        sViewsWithIds = new android.util.SparseIntArray();
        // awardFloatView carries no binding tag, so it is located by its id and stored in slot 4.
        sViewsWithIds.put(com.bralatec.module_study.R.id.awardFloatView, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootView;

    public StudyActivityCoursesDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array as follows: slot 0 is the root FrameLayout, 1 is layoutRoot,
        // 2 and 3 are the include bindings and 4 is the float view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StudyActivityCoursesDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two includes handled under
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.bralatec.module_study.view.AwardFloatView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.bralatec.module_study.databinding.LayoutCoursesDetailNormalBinding) bindings[2]
            , (com.bralatec.module_study.databinding.LayoutCoursesDetailPortraitBinding) bindings[3]
            );
        // The binding tags on the views are cleared once mapBindings has found them, which leaves
        // the tags free for other code.
        this.layoutRoot.setTag(null);
        // Registering the include bindings as contained ties them to this binding, so their
        // changes mark this binding dirty.
        setContainedBinding(this.llNormal);
        setContainedBinding(this.llPortrait);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // setRootTag links root to this binding, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR'd, which drops bits 0 and 1 because a full
                // rebind covers both includes anyway.
                mDirtyFlags = 0x4L;
        }
        llNormal.invalidateAll();
        llPortrait.invalidateAll();
        // requestRebind schedules executeBindings to run, instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked under the lock. The includes keep their
            // own state and are asked afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNormal.hasPendingBindings()) {
            return true;
        }
        if (llPortrait.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNormal.setLifecycleOwner(lifecycleOwner);
        llPortrait.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to the portrait include (bit 0x1) and 1 maps to the normal include
        // (bit 0x2). Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLlPortrait((com.bralatec.module_study.databinding.LayoutCoursesDetailPortraitBinding) object, fieldId);
            case 1 :
                return onChangeLlNormal((com.bralatec.module_study.databinding.LayoutCoursesDetailNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPortrait(LayoutCoursesDetailPortraitBinding LlPortrait, int fieldId) {
        // Only a BR._all change marks this binding dirty. A single property change inside an
        // include is rebound by that include itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlNormal(LayoutCoursesDetailNormalBinding LlNormal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change made during the child
            // rebinds sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llNormal);
        executeBindingsOn(llPortrait);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so every variableId is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llPortrait
        flag 1 (0x2L): llNormal
        flag 2 (0x4L): null
    flag mapping end*/
}
