/*
 * Maps the eight order-detail TextViews of the included order-info layout into the fields of its
 * abstract parent. The static table sets each view id's slot in the array that mapBindings fills.
 * The private constructor then reorders those slots into the parent's parameter order. The
 * remaining overrides keep no dirty state, so each rebind pass changes nothing.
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
public class StudyPayIncludeMidCourseOrderInfoBindingImpl extends StudyPayIncludeMidCourseOrderInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvOrderStateContent, 1);
        sViewsWithIds.put(R.id.tvOrderNumContent, 2);
        sViewsWithIds.put(R.id.tvOrderNumCopy, 3);
        sViewsWithIds.put(R.id.tvOrderCreateTimeContent, 4);
        sViewsWithIds.put(R.id.tvOrderPayedTimeTitle, 5);
        sViewsWithIds.put(R.id.tvOrderPayedTimeContent, 6);
        sViewsWithIds.put(R.id.tvOrderPayWayTitle, 7);
        sViewsWithIds.put(R.id.tvOrderPayWayContent, 8);
    }

    public StudyPayIncludeMidCourseOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StudyPayIncludeMidCourseOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout table while arguments follow the parent's field order; for
        // example, tvOrderCreateTimeContent, the first argument, comes from slot 4, and
        // tvOrderStateContent, the last, comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding returns it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind, and that pass ends in the empty executeBindings.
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
