/*
 * Builds the withdraw v2 binding by mapping the tree into eleven slots and handing ten of them to
 * the parent in field order. It holds no dirty state: hasPendingBindings returns false,
 * executeBindings does nothing, and invalidateAll only schedules that empty pass.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class LayoutStudyEarnWithdrawV2BindingImpl extends LayoutStudyEarnWithdrawV2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids are the snake case resource names. Slot 0 is the root, so they take 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_content_container, 2);
        sViewsWithIds.put(R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_action_withdraw_records, 4);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 5);
        sViewsWithIds.put(R.id.tv_challenge_withdraw_amount, 6);
        sViewsWithIds.put(R.id.tv_select_challenge_amount, 7);
        sViewsWithIds.put(R.id.rv_challenge_withdraw_channel, 8);
        sViewsWithIds.put(R.id.tv_withdraw_rule_desc, 9);
        sViewsWithIds.put(R.id.btn_action_withdraw, 10);
    }

    public LayoutStudyEarnWithdrawV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten ids, and a missing id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutStudyEarnWithdrawV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order here. btnActionWithdraw, the first parameter, reads
        // slot 10 because R.id.btn_action_withdraw maps to 10, while toolbar reads slot 1. If a
        // slot holds a view of the wrong type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
