/*
 * Concrete binding for the pre-order layout that also owns the binding of an included order-detail
 * layout. The constructor maps the tree into an 18-slot array, registers the included binding as
 * its child and marks everything dirty. After that, invalidation, pending checks, the lifecycle
 * owner and rebinds are all passed on to the child. Dirty state lives in mDirtyFlags, where 0x1
 * records a change reported by the child and 0x2 a full invalidation; executeBindings clears both
 * and then runs the child's own pending work.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityQuickStudyPreOrderBindingImpl extends StudyActivityQuickStudyPreOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen entries match the size of the bindings array; setIncludes(0, ...) says the
        // include sits inside the root at slot 0 and that its binding, built from the order-detail
        // layout, goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {com.bralatec.module_study.R.layout.study_layout_order_detailed});
        // The ids take slots 2 to 17, after the root at 0 and the include at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 2);
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.rvCourse, 4);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 5);
        sViewsWithIds.put(R.id.shade, 6);
        sViewsWithIds.put(R.id.shadow, 7);
        sViewsWithIds.put(R.id.clBottom, 8);
        sViewsWithIds.put(R.id.llCash, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvCoinNumber, 11);
        sViewsWithIds.put(R.id.tvOriginalPrice, 12);
        sViewsWithIds.put(R.id.tvComma, 13);
        sViewsWithIds.put(R.id.tvPreferential, 14);
        sViewsWithIds.put(R.id.bntDetailed, 15);
        sViewsWithIds.put(R.id.ivDetailedArrow, 16);
        sViewsWithIds.put(R.id.btnPay, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityQuickStudyPreOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots hold the root, the included binding and sixteen id views; the count must
        // cover the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StudyActivityQuickStudyPreOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // routes to onChangeLayoutOrderDetailed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[17]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[6]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        // Makes this binding the child's container, so rebind requests from the child go through
        // this binding.
        setContainedBinding(this.layoutOrderDetailed);
        // The root is kept in a private field because no public field holds it; its mapping tag is
        // then cleared and this binding is stored on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the child is folded into the full
                // invalidation 0x2; the child is invalidated as well so both redo their work.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // 0.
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
        // Giving the child the same owner ties its observers to the same lifecycle as this
        // binding.
        layoutOrderDetailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailed((com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailed(com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding LayoutOrderDetailed, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. For example, the flags are 0x2 after
        // invalidateAll, such a change makes them 0x3, and executeBindings resets them to 0. Any
        // other field id returns false and leaves the flags as they are.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the child's pending work is carried out in the same
        // pass.
        executeBindingsOn(layoutOrderDetailed);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
