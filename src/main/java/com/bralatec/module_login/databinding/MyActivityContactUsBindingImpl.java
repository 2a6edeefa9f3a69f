/*
 * Fills in the contact-us binding. mapBindings collects the root and seven views with ids into an
 * eight-slot array, and the private constructor passes them up in the parent's order.
 * invalidateAll then schedules a first bind. With no variables or observable fields, the only
 * state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the object's lock.
 */
package com.bralatec.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public class MyActivityContactUsBindingImpl extends MyActivityContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 7 are indices into the bindings array; slot 0 belongs to the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.officialEmail, 2);
        sViewsWithIds.put(R.id.officialPhone, 3);
        sViewsWithIds.put(R.id.reportPhone, 4);
        sViewsWithIds.put(R.id.youthPhone, 5);
        sViewsWithIds.put(R.id.tvCompany, 6);
        sViewsWithIds.put(R.id.tvIllustrate, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: officialEmail is slot 2 but comes first, and
        // widgetTopBar is slot 1 but comes sixth.
        super(bindingComponent, root, 0
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[2]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[3]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here, since no values feed the views. After
        // this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
