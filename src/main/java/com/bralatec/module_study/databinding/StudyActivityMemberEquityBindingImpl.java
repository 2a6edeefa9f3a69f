/*
 * Holds direct references to the member equity screen's views and tracks whether a rebind is
 * pending. The constructor places each view with an id in a fixed slot of a 17-entry array and
 * hands the slots to the parent constructor. It then marks the binding dirty and requests a
 * rebind. executeBindings only clears that dirty state and writes nothing to any view.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class StudyActivityMemberEquityBindingImpl extends StudyActivityMemberEquityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the sixteen ids take slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 1);
        sViewsWithIds.put(R.id.widgetTopBar, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.rvVipCard, 4);
        sViewsWithIds.put(R.id.tvVipCardHint, 5);
        sViewsWithIds.put(R.id.llFlipView, 6);
        sViewsWithIds.put(R.id.flipView, 7);
        sViewsWithIds.put(R.id.ivEquity, 8);
        sViewsWithIds.put(R.id.tvNotice, 9);
        sViewsWithIds.put(R.id.llAgreement, 10);
        sViewsWithIds.put(R.id.cbAgree, 11);
        sViewsWithIds.put(R.id.tvAgreement, 12);
        sViewsWithIds.put(R.id.shadow, 13);
        sViewsWithIds.put(R.id.btnPay, 14);
        sViewsWithIds.put(R.id.tvBtnPayTitle, 15);
        sViewsWithIds.put(R.id.tvBtnPaySubTitle, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityMemberEquityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StudyActivityMemberEquityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The slots are passed in the parent
        // constructor's parameter order, not in slot order: slot 1 (anchor) comes first, then slot
        // 14 (btnPay), then slot 11 (cbAgree).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.ruffian.library.widget.RLinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.bralatec.lib_common.widget.FlipView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view, so
        // a later bind on that view can find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x1 set, so the first rebind pass still reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces any bits already set, including the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value a fresh instance
            // starts with.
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
        synchronized(this) {
            // Only the flags are reset; no view is written, so a pass simply marks the binding as
            // up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
