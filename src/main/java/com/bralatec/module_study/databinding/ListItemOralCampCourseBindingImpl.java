/*
 * Connects the oral camp course list item layout to its parent binding. The constructor maps the
 * tree into eleven slots, passes the ten id'd children to the parent in slot order and keeps the
 * root FrameLayout. There are no variables or observed fields, so the only state is one dirty
 * flag: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without writing to any view.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemOralCampCourseBindingImpl extends ListItemOralCampCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 10 in the order listed, leaving 0 for the root. The constructor
        // below reads the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivCourseCover, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivCourseName, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivHour, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.layoutCourseContainer, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvCourseComments, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvActionBuyCourse, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvHour, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvNumber, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvOriginalPrice, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPrice, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemOralCampCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids, and a slot stays null if its id is not in the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemOralCampCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n feeds the nth view parameter, so each slot must hold the type cast here. For
        // example, slot 6 (R.id.tvActionBuyCourse) is cast to RLinearLayout, and any other view
        // type there throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (com.bralatec.lib_common.widget.FixedRecyclerView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag now that mapping is done. setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, so the views keep whatever other code sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's call to invalidateAll replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
