/*
 * Connects the welfare V2 layout's four id'd views to the parent's fields, with no data bound into
 * them. The id table sets slots 1–4, mapBindings collects the views from the inflated root, and
 * the private constructor casts each slot. The rebind methods are no-ops, so the binding only
 * holds references.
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
public class StudyActivityWelfareV2BindingImpl extends StudyActivityWelfareV2Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each index is the view's slot in the bindings array, and slot 0 is the root.
        sViewsWithIds.put(R.id.flCoupon, 1);
        sViewsWithIds.put(R.id.couponCountDownLayout, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.rvCourse, 4);
    }

    public StudyActivityWelfareV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 = four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StudyActivityWelfareV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-2 cast needs a CouponCountDownLayout in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.bralatec.module_study.view.CouponCountDownLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, and setRootTag then attaches this binding to it.
        setRootTag(root);
        // This requests a pass that runs the empty executeBindings, so no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending state is kept, so the result is always false.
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
