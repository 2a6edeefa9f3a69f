/*
 * Finds ten identified views plus the root inside an inflated view and hands them, cast to their
 * types, to the superclass as typed references. A static table gives each view id a slot in an
 * 11-element array. The public constructor fills that array through mapBindings, and the private
 * constructor casts each slot. No expressions are bound, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class ActivityStudyAssistantBindingImpl extends ActivityStudyAssistantBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array built by mapBindings. Slot 0 is kept for the root, so the
        // ids take 1 through 10 and the count passed below is 11. A new view needs a new slot and
        // a larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_bar_nav_back, 1);
        sViewsWithIds.put(R.id.tv_title_bar_title, 2);
        sViewsWithIds.put(R.id.radius_card_view_home, 3);
        sViewsWithIds.put(R.id.refreshLayoutParent, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layout_bottom_recommended_questions_container, 6);
        sViewsWithIds.put(R.id.rv_bottom_recommended_questions, 7);
        sViewsWithIds.put(R.id.layout_bottom_recommended_questions_divider, 8);
        sViewsWithIds.put(R.id.et_input_message, 9);
        sViewsWithIds.put(R.id.layout_send_msg, 10);
    }

    public ActivityStudyAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument of this() so the views are found before the
        // superclass constructor assigns its fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStudyAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the first view
        // passed is slot 9 (et_input_message, cast to REditText), and slot 0, the root, is cast to
        // ResizeLinearLayout. A view of another type fails its cast here. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.REditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag left on the root by inflation, then links this binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method that touches mDirtyFlags holds this object's lock.
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
