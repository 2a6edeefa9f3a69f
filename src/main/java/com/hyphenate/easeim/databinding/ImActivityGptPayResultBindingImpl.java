/*
 * Builds the pay-result binding from an inflated view tree and keeps a dirty flag, so
 * ViewDataBinding can schedule binding passes. Ids map to slots 1 to 17 of an 18-entry array, with
 * slot 0 for the root. mapBindings fills that array in one walk of the tree, and the private
 * constructor casts each slot into a superclass field. With no includes, variables or observed
 * fields, a binding pass only clears the flag.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeim.R;

public class ImActivityGptPayResultBindingImpl extends ImActivityGptPayResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.ivBack maps to slot 1, so bindings[1] becomes the ivBack field in the
        // constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.clPayResult, 2);
        sViewsWithIds.put(R.id.ivSuccessIcon, 3);
        sViewsWithIds.put(R.id.tvPaySuccess, 4);
        sViewsWithIds.put(R.id.tvMsg, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.flOrderNumber, 8);
        sViewsWithIds.put(R.id.tvOrderNumber, 9);
        sViewsWithIds.put(R.id.flPayWay, 10);
        sViewsWithIds.put(R.id.tvPayWay, 11);
        sViewsWithIds.put(R.id.flPayTime, 12);
        sViewsWithIds.put(R.id.tvPayTime, 13);
        sViewsWithIds.put(R.id.flPricePaid, 14);
        sViewsWithIds.put(R.id.tvPricePaid, 15);
        sViewsWithIds.put(R.id.btnToChat, 16);
        sViewsWithIds.put(R.id.btnOrderDetail, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImActivityGptPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot 0 plus the 17 views with ids; the size must cover the highest slot,
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ImActivityGptPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[17]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, marks the whole binding dirty.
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
        // No variables are declared, so any id is accepted without storing anything.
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
            // Only the flag is reset; with no expressions, a pass changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
