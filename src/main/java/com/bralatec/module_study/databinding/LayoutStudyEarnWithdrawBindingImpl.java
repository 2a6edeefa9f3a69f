/*
 * Concrete binding for the withdraw screen layout. It walks the view tree once to fill a
 * sixteen-slot array: the root plus fifteen views found by id. It then passes those views to the
 * parent in its parameter order. No variables or expressions are declared, so the dirty-flag
 * methods only set and clear one bit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class LayoutStudyEarnWithdrawBindingImpl extends LayoutStudyEarnWithdrawBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns array slots 1 to 15 in layout order, from toolbar to the withdraw button, with the
     * root at 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_content_container, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.tv_withdraw_all_amount_hint, 4);
        sViewsWithIds.put(R.id.tv_action_withdraw_records, 5);
        sViewsWithIds.put(R.id.iv_withdraw_amount_hint, 6);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 7);
        sViewsWithIds.put(R.id.tv_withdraw_amount_unit, 8);
        sViewsWithIds.put(R.id.layout_challenge_withdraw_container, 9);
        sViewsWithIds.put(R.id.tv_challenge_withdraw_amount_hint, 10);
        sViewsWithIds.put(R.id.et_challenge_withdraw_amount, 11);
        sViewsWithIds.put(R.id.tv_challenge_withdraw_channel_hint, 12);
        sViewsWithIds.put(R.id.rv_challenge_withdraw_channel, 13);
        sViewsWithIds.put(R.id.tv_withdraw_rule_desc, 14);
        sViewsWithIds.put(R.id.btn_action_withdraw, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutStudyEarnWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutStudyEarnWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken by its id's slot. For example, btnActionWithdraw is passed first
        // but read from bindings[15], since btn_action_withdraw maps to 15. toolbar is read from
        // bindings[1].
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // The root must be a LinearLayout for this cast to hold.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1L is used; any nonzero value makes hasPendingBindings true.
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
        // With no variables declared, the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire binding pass, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
