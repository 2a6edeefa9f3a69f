/*
 * Builds the earn package purchase binding. The constructor maps the view tree into a ten-slot
 * array and hands nine child views to the parent in field order, not slot order. No state is kept:
 * hasPendingBindings returns false, executeBindings does nothing, and invalidateAll just schedules
 * that empty pass.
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
public class LayoutStudyEarnPackagePurchaseBindingImpl extends LayoutStudyEarnPackagePurchaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take 1 to 9. These numbers are what the constructor below
        // indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChallengePackageActionClose, 1);
        sViewsWithIds.put(R.id.layoutContentContainer, 2);
        sViewsWithIds.put(R.id.tvChallengePackageName, 3);
        sViewsWithIds.put(R.id.tvChallengePackageDesc, 4);
        sViewsWithIds.put(R.id.tvChallengePackagePrice, 5);
        sViewsWithIds.put(R.id.rvChallengePackageEquity, 6);
        sViewsWithIds.put(R.id.tvChallengePackageServiceTerms, 7);
        sViewsWithIds.put(R.id.tvChallengePackageChallengeTerms, 8);
        sViewsWithIds.put(R.id.btnChallengePackageBuy, 9);
    }

    public LayoutStudyEarnPackagePurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus nine ids. mapBindings leaves a slot null when its id is not in the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutStudyEarnPackagePurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slots are picked out of sequence. For
        // example, btnChallengePackageBuy is the first parameter but comes from slot 9, because
        // R.id.btnChallengePackageBuy maps to 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding again from the root view.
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
