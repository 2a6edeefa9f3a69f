/*
 * Fills the seven view fields of LayoutPaymentPickerV2Binding from one mapBindings pass. The
 * static table gives each id a slot from 1 to 7, slot 0 holds the root, and the constructor
 * forwards slots in the superclass parameter order. invalidateAll only requests a rebind,
 * executeBindings is empty and hasPendingBindings is always false.
 */
package com.bralatec.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.lib_common.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class LayoutPaymentPickerV2BindingImpl extends LayoutPaymentPickerV2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRequiredCoin, 1);
        sViewsWithIds.put(R.id.tvWalletCoin, 2);
        sViewsWithIds.put(R.id.tvRechargeAmount, 3);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 4);
        sViewsWithIds.put(R.id.tvPaymentWechat, 5);
        sViewsWithIds.put(R.id.tvPaymentAlipay, 6);
        sViewsWithIds.put(R.id.tvPaymentCancel, 7);
    }

    public LayoutPaymentPickerV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus the seven ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutPaymentPickerV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the superclass signature; for example, tvRequiredCoin is table slot 1
        // but the sixth view argument, so bindings[1] sits in that position.
        super(bindingComponent, root, 0
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No flag is kept, so there is never a pending binding to report.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
