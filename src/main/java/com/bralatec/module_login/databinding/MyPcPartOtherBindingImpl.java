/*
 * Concrete binding for my_pc_part_other that only locates views. It maps 19 ids to slots 1 to 19,
 * takes slot 0 as the root RelativeLayout, and passes the rest to the superclass in constructor
 * order. It observes no fields and binds no expressions, so its one dirty bit only records that a
 * pass is due, and executeBindings just clears it.
 */
package com.bralatec.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public class MyPcPartOtherBindingImpl extends MyPcPartOtherBinding {

    /**
     * Set to null below because this layout declares no includes of its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is the root and has no entry here; the highest slot, 19, is why mapBindings is asked
     * for 20 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_points, 1);
        sViewsWithIds.put(R.id.layout_points, 2);
        sViewsWithIds.put(R.id.layout_points_task, 3);
        sViewsWithIds.put(R.id.layout_points_exchanger, 4);
        sViewsWithIds.put(R.id.tv_user_points, 5);
        sViewsWithIds.put(R.id.cvUserTab, 6);
        sViewsWithIds.put(R.id.layout_user_study_and_records, 7);
        sViewsWithIds.put(R.id.tvStudy, 8);
        sViewsWithIds.put(R.id.tvCourseCart, 9);
        sViewsWithIds.put(R.id.tvCourseCartHint, 10);
        sViewsWithIds.put(R.id.tvFilms, 11);
        sViewsWithIds.put(R.id.tvOrder, 12);
        sViewsWithIds.put(R.id.tvCoupon, 13);
        sViewsWithIds.put(R.id.tvShop, 14);
        sViewsWithIds.put(R.id.tvCollege, 15);
        sViewsWithIds.put(R.id.tvPartTime, 16);
        sViewsWithIds.put(R.id.cvMakeMoney, 17);
        sViewsWithIds.put(R.id.layoutMakeMoney, 18);
        sViewsWithIds.put(R.id.layoutInvitation, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MyPcPartOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the 19 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MyPcPartOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.GridLayout) bindings[19]
            , (android.widget.GridLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.GridLayout) bindings[4]
            , (android.widget.GridLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flag; a containing binding reads this
            // through its own hasPendingBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag is what marks the pass as done.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and its value ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
