/*
 * Binds the study_activity_my_target_v2 views and keeps the included order-detail binding in step
 * with this one. The constructor maps the root, the include and each view with an id into slots
 * and registers the child as a contained binding. It then invalidates both bindings. Pending
 * checks, invalidation, lifecycle owner and rebind passes all cover both this binding and the
 * child. The dirty flags use bit 0x1 for a change reported by the child and bit 0x2 for a full
 * invalidation.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityMyTargetV2BindingImpl extends StudyActivityMyTargetV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root at 0, the included order-detail layout at 1, and twenty views with
        // ids at 2 to 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include sits directly under the root (index 0). It takes slot 1 and is inflated from
        // study_layout_order_detailed.
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {R.layout.study_layout_order_detailed});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTop, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.ivReturn, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.clContent, 6);
        sViewsWithIds.put(R.id.rvTarget, 7);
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
        sViewsWithIds.put(R.id.btnUnlock, 20);
        sViewsWithIds.put(R.id.tvTip, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityMyTargetV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 matches the slot count in sIncludes: the root, the include and the twenty views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private StudyActivityMyTargetV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: field 0 is the included binding, and onFieldChange uses
        // that same id.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[9]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Registers the child with this binding so the two are treated as a nested pair, before
        // any invalidation runs.
        setContainedBinding(this.layoutOrderDetailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2. The child is invalidated directly on
                // the next line rather than through bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Without this, the child could keep stale values after this binding is invalidated.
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
        // Work pending only in the child still makes the pair report pending, even when this
        // binding's own flags are 0.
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
        // Forwarding keeps the included layout tied to the same lifecycle owner as this binding.
        layoutOrderDetailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. Any other id falls through and returns
                // false, meaning no change.
                return onChangeLayoutOrderDetailed((com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailed(com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding LayoutOrderDetailed, int fieldId) {
        // BR._all means the whole child changed, so bit 0x1 is set. Any other field id is ignored
        // and returns false, so no rebind follows from it.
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
        // The child's pending bindings run after this binding's own flags are cleared, so a nested
        // change is applied in the same pass.
        executeBindingsOn(layoutOrderDetailed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailed
        flag 1 (0x2L): null
    flag mapping end*/
}
