/*
 * Maps the quick-customized layout into eleven slots, passes ten id'd views to the parent fields
 * and keeps the root container here. With no variables, includes or observed fields, the dirty
 * mask only records that an initial pass is owed. executeBindings clears the mask and sets no view
 * value.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyActivityQuickCustomizedBindingImpl extends StudyActivityQuickCustomizedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        // Ids take slots 1 to 10 after the root at slot 0, which gives the 11 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnTest, 3);
        sViewsWithIds.put(R.id.btnEvaluation, 4);
        sViewsWithIds.put(R.id.llTest, 5);
        sViewsWithIds.put(R.id.llEvaluation, 6);
        sViewsWithIds.put(R.id.rvLevel, 7);
        sViewsWithIds.put(R.id.tvLevel, 8);
        sViewsWithIds.put(R.id.tvEvaluation, 9);
        sViewsWithIds.put(R.id.btnOk, 10);
    }
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView0;

    public StudyActivityQuickCustomizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StudyActivityQuickCustomizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed. The casts follow the parent's parameter
        // order, which starts at slot 4 and ends at slot 1.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            );
        this.mboundView0 = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        // The inflation tag is removed now that mapping is done, and the binding is then stored as
        // the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x1, so a first pass is pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and its value dropped, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can schedule a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the mask to zero is all this pass does, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
