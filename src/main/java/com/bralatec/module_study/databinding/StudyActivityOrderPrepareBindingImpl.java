/*
 * Binds the order preparation layout by mapping its view tree once into a 21-slot array, casting
 * the entries into the superclass fields, and delegating all binding work to the single included
 * order-detail layout. A two-bit dirty word, guarded by synchronizing on this object, tracks a
 * full child invalidation and a requested full rebind. executeBindings clears that word and then
 * runs the child.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityOrderPrepareBindingImpl extends StudyActivityOrderPrepareBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which directly contains the included layout in slot 1. Views with
        // ids take slots 2 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {R.layout.study_layout_order_detailed});
        // Each id must line up with the cast at the same slot in the private constructor: for
        // example, btnPay at slot 20 is read as the pay button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 2);
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.rvCourse, 4);
        sViewsWithIds.put(R.id.llAgreement, 5);
        sViewsWithIds.put(R.id.cbAgree, 6);
        sViewsWithIds.put(R.id.tvAgreement, 7);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 8);
        sViewsWithIds.put(R.id.shade, 9);
        sViewsWithIds.put(R.id.shadow, 10);
        sViewsWithIds.put(R.id.clBottom, 11);
        sViewsWithIds.put(R.id.llCash, 12);
        sViewsWithIds.put(R.id.tvPrice, 13);
        sViewsWithIds.put(R.id.tvCoinNumber, 14);
        sViewsWithIds.put(R.id.tvOriginalPrice, 15);
        sViewsWithIds.put(R.id.tvComma, 16);
        sViewsWithIds.put(R.id.tvPreferential, 17);
        sViewsWithIds.put(R.id.bntDetailed, 18);
        sViewsWithIds.put(R.id.ivDetailedArrow, 19);
        sViewsWithIds.put(R.id.btnPay, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityOrderPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 passed to mapBindings must equal the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StudyActivityOrderPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the included binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[9]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        // Without this registration, the child's invalidations would not reach onFieldChange, and
        // bit 0 would not be set.
        setContainedBinding(this.layoutOrderDetailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing the all-ones starting value; the child is then
                // invalidated separately before the rebind is queued.
                mDirtyFlags = 0x2L;
        }
        layoutOrderDetailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this object has bits set or the included layout has work of its own.
        if (layoutOrderDetailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the child, so its lifecycle-aware bindings follow
        // this binding's lifecycle.
        layoutOrderDetailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailed((StudyLayoutOrderDetailedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailed(StudyLayoutOrderDetailedBinding LayoutOrderDetailed, int fieldId) {
        // Only a whole-binding change of the child (BR._all) sets bit 0 and is reported as
        // handled. Property-level changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the child lets an invalidation that arrives during the pass
            // set bit 0 again instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout, so execution is only the child's pass.
        executeBindingsOn(layoutOrderDetailed);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailed
        flag 1 (0x2L): null
    flag mapping end*/
}
