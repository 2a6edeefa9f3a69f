/*
 * Fills the sixteen view fields of the V2 top course-info binding from one inflated tree. The
 * static sViewsWithIds table numbers the views in layout order from 1 to 16. mapBindings returns
 * them in an array at those indexes, and the private constructor reads the array back in the
 * parent's parameter order. After tagging the root with this binding it requests a rebind; because
 * no dirty state is kept, hasPendingBindings stays false and executeBindings does nothing.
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
public class StudyPayIncludeTopCourseInfoV2BindingImpl extends StudyPayIncludeTopCourseInfoV2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupViewsTop, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.groupDataErrorNotShow, 3);
        sViewsWithIds.put(R.id.groupPriceAll, 4);
        sViewsWithIds.put(R.id.tvPriceAllSum, 5);
        sViewsWithIds.put(R.id.tvPricePackageTitle, 6);
        sViewsWithIds.put(R.id.tvPricePackage, 7);
        sViewsWithIds.put(R.id.tvPriceDiscount, 8);
        sViewsWithIds.put(R.id.tvPriceDiscountSum, 9);
        sViewsWithIds.put(R.id.tvPriceIntegrationDiscount, 10);
        sViewsWithIds.put(R.id.tvPriceIntegrationDiscountSum, 11);
        sViewsWithIds.put(R.id.groupIntegral, 12);
        sViewsWithIds.put(R.id.tvIntegral, 13);
        sViewsWithIds.put(R.id.tvRealPriceAllTitle, 14);
        sViewsWithIds.put(R.id.tvCourseOrderPrice, 15);
        sViewsWithIds.put(R.id.tvCourseOrderCoinSum, 16);
    }

    public StudyPayIncludeTopCourseInfoV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen ids at 1 to 16; adding a view id means raising
        // this count and extending the table to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StudyPayIncludeTopCourseInfoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: groupDataErrorNotShow, the first argument, is slot 3;
        // tvCourseOrderCoinSum, the sixth, is slot 16; and tvRealPriceAllTitle, the last, is slot
        // 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tag of bindings[0] first and then setting the root tag leaves this binding
        // as the object DataBindingUtil.getBinding returns for root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because no expression reads a variable.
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
