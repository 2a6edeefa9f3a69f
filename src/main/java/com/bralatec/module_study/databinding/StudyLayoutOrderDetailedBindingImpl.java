/*
 * Concrete binding for the order detail layout. mapBindings fills a 22-slot array with the root
 * and the twenty-one views that carry ids. The constructor hands those views to the base class in
 * that class's parameter order, which differs from the slot order, then tags the root with this
 * binding. No data is bound and no state is tracked, so hasPendingBindings has nothing to report.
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
public class StudyLayoutOrderDetailedBindingImpl extends StudyLayoutOrderDetailedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in tree order, starting at 1 because slot 0 is the root. The base constructor
        // takes its parameters in a different order: flSurplusIntegral is its fifth view parameter
        // but sits in slot 18, so the fifth argument below is bindings[18], not bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvCoursePrice, 2);
        sViewsWithIds.put(R.id.flCoupon, 3);
        sViewsWithIds.put(R.id.llCouponValue, 4);
        sViewsWithIds.put(R.id.tvCouponValue, 5);
        sViewsWithIds.put(R.id.llMaxCouponValue, 6);
        sViewsWithIds.put(R.id.noCoupon, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.flIntegration, 9);
        sViewsWithIds.put(R.id.llIntegration, 10);
        sViewsWithIds.put(R.id.tvIntegrationBalance, 11);
        sViewsWithIds.put(R.id.tvAvailableIntegration, 12);
        sViewsWithIds.put(R.id.tvIntegration, 13);
        sViewsWithIds.put(R.id.ivIntegrationSelect, 14);
        sViewsWithIds.put(R.id.flPackagePreferential, 15);
        sViewsWithIds.put(R.id.flTotalPrice, 16);
        sViewsWithIds.put(R.id.tvTotalPrice, 17);
        sViewsWithIds.put(R.id.flSurplusIntegral, 18);
        sViewsWithIds.put(R.id.tvSurplusIntegral, 19);
        sViewsWithIds.put(R.id.tvMaxCouponValue, 20);
        sViewsWithIds.put(R.id.tvPackagePreferential, 21);
    }

    public StudyLayoutOrderDetailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 is the twenty-one id slots plus the root slot. A smaller value would make
        // mapBindings index past the end of the array for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StudyLayoutOrderDetailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that sViewsWithIds gives the id of the matching parameter;
        // for example, tvCoursePrice reads slot 2 and viewLine reads slot 8. A wrong widget type
        // in the tree makes a cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind for a later frame. Because executeBindings is empty, it changes no
        // view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because no dirty state is kept.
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
        // Reports true for every variable id while storing nothing.
        return true;
    }
}
