/*
 * Fills the fields of ImActivityGptMemberBinding by walking the inflated view tree once, and
 * tracks whether a binding pass is needed. The static tables map each view id to a slot in a
 * 31-entry array: slot 0 is the root ConstraintLayout and slot 1 holds the included order-detail
 * binding. The constructor then casts the slots into the superclass fields. The layout declares no
 * variables or expressions, so the work is a dirty-flag long plus forwarding invalidation, pending
 * checks, lifecycle owner and execution to the included binding.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeim.BR;
import com.hyphenate.easeim.R;

public class ImActivityGptMemberBindingImpl extends ImActivityGptMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count: the root, one include and 29 views with ids (slots 2 to 30).
        // It must match the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // Declares that the view in slot 0 contains the im_layout_gpt_order_detailed include,
        // whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"im_layout_gpt_order_detailed"},
            new int[] {1},
            new int[] { com.hyphenate.easeim.R.layout.im_layout_gpt_order_detailed});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot. For example, R.id.anchor maps to 2, so bindings[2] is later
        // cast to View and becomes the anchor field.
        sViewsWithIds.put(R.id.anchor, 2);
        sViewsWithIds.put(R.id.widgetTopBar, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.nestedScrollview, 5);
        sViewsWithIds.put(R.id.llFlipView, 6);
        sViewsWithIds.put(R.id.flipView, 7);
        sViewsWithIds.put(R.id.tvEquityTitle, 8);
        sViewsWithIds.put(R.id.ivEquity1, 9);
        sViewsWithIds.put(R.id.tvEquity1, 10);
        sViewsWithIds.put(R.id.ivEquity2, 11);
        sViewsWithIds.put(R.id.tvEquity2, 12);
        sViewsWithIds.put(R.id.ivEquity3, 13);
        sViewsWithIds.put(R.id.tvEquity3, 14);
        sViewsWithIds.put(R.id.tvPackageTitle, 15);
        sViewsWithIds.put(R.id.rvPackage, 16);
        sViewsWithIds.put(R.id.llAgreement, 17);
        sViewsWithIds.put(R.id.cbAgree, 18);
        sViewsWithIds.put(R.id.tvAgreement, 19);
        sViewsWithIds.put(R.id.llCoupon, 20);
        sViewsWithIds.put(R.id.tvCouponTime, 21);
        sViewsWithIds.put(R.id.shade, 22);
        sViewsWithIds.put(R.id.clBottom, 23);
        sViewsWithIds.put(R.id.llCash, 24);
        sViewsWithIds.put(R.id.tvPrice, 25);
        sViewsWithIds.put(R.id.tvCoinNumber, 26);
        sViewsWithIds.put(R.id.tvPreferential, 27);
        sViewsWithIds.put(R.id.bntDetailed, 28);
        sViewsWithIds.put(R.id.ivDetailedArrow, 29);
        sViewsWithIds.put(R.id.btnPay, 30);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImActivityGptMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is fully filled before any
        // field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ImActivityGptMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which matches the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[28]
            , (com.ruffian.library.widget.RTextView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.bralatec.lib_common.widget.FlipView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.hyphenate.easeim.databinding.ImLayoutGptOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (com.ruffian.library.widget.RLinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (com.bralatec.lib_common.widget.CountDownTextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[3]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding's pass.
        setContainedBinding(this.layoutOrderDetailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, leaving setRootTag to store
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After super returned, the field initializer set mDirtyFlags to all ones. invalidateAll
        // narrows it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it in, which drops any pending 0x1 from the
                // include. The next line covers that by invalidating the include directly.
                mDirtyFlags = 0x2L;
        }
        layoutOrderDetailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first, then the include. For example, with flags at 0 and
            // the include dirty, this still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderDetailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings observe with one lifecycle.
        layoutOrderDetailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailed((com.hyphenate.easeim.databinding.ImLayoutGptOrderDetailedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrderDetailed(ImLayoutGptOrderDetailedBinding LayoutOrderDetailed, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1. Any other field id returns false
        // and requests no rebind.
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
            // Flags are cleared under the lock before the work runs. A change that arrives during
            // execution therefore sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the include's pending bindings.
        executeBindingsOn(layoutOrderDetailed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailed
        flag 1 (0x2L): null
    flag mapping end*/
}
