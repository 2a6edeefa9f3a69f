/*
 * Concrete binding for the evaluation layout. Its constructor maps the view tree into a seven-slot
 * array, passes six of the views to the parent, and keeps the root LinearLayout privately because
 * the parent has no field for it. No variables or observed fields exist, so the dirty flag only
 * tracks one pending empty executeBindings pass.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyFragmentEvaluationBindingImpl extends StudyFragmentEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 6, and slot 0 holds the root, which gives the array size of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvLevel, 1);
        sViewsWithIds.put(R.id.flPointerContainer, 2);
        sViewsWithIds.put(R.id.ivPointer, 3);
        sViewsWithIds.put(R.id.tvLevel, 4);
        sViewsWithIds.put(R.id.tvEvaluation, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
    }
    /**
     * Root view kept here because it has no public field in the parent class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StudyFragmentEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each id's view at its mapped slot; for example, rvLevel goes to slot
        // 1 and btnOk to slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudyFragmentEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping marker tag from the root before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since nothing else can change here.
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
        // No variables are declared; nothing is stored and every id reports true.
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
            // Cleared under the lock that invalidateAll uses, so hasPendingBindings sees a
            // consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
