/*
 * Concrete binding for the study Q&A center layout. A static table assigns each of nine views with
 * an id a slot from 1 to 9. The constructor resolves the view tree into that array, passes the
 * slots to the base class as typed fields and keeps the root in a private field. The layout has no
 * variables, so rebinding only clears one dirty bit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class LayoutItemStudyQaCenterBindingImpl extends LayoutItemStudyQaCenterBinding  {

    /**
     * There are no included layouts, so only the id table guides mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take 1 to 9, so mapBindings is asked for 10 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_study_target_name, 1);
        sViewsWithIds.put(R.id.layout_study_stage_container, 2);
        sViewsWithIds.put(R.id.tv_study_stage_1, 3);
        sViewsWithIds.put(R.id.tv_study_stage_2, 4);
        sViewsWithIds.put(R.id.tv_study_stage_3, 5);
        sViewsWithIds.put(R.id.tv_study_stage, 6);
        sViewsWithIds.put(R.id.tv_study_stage_desc, 7);
        sViewsWithIds.put(R.id.rv_courses, 8);
        sViewsWithIds.put(R.id.layout_action_buy_course, 9);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RLinearLayout mboundView0;

    public LayoutItemStudyQaCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemStudyQaCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the base constructor's alphabetical parameters, not to slot order:
        // for example, layout_action_buy_course sits at 9 and is passed first, and
        // tv_study_target_name sits at 1 and is passed last.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[1]
            );
        this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root for
        // later bind() calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
