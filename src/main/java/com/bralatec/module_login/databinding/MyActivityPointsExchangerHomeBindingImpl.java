/*
 * Completes the points-exchanger home binding. One pass of mapBindings over the root fills a
 * seven-slot array using the id table, and the private constructor sends those views up in the
 * parent's parameter order. The root here is a LinearLayout in slot 0. There are no variables, so
 * the only state is mDirtyFlags: invalidateAll raises it, hasPendingBindings checks it and
 * executeBindings resets it.
 */
package com.bralatec.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public class MyActivityPointsExchangerHomeBindingImpl extends MyActivityPointsExchangerHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 index the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTop, 1);
        sViewsWithIds.put(R.id.widgetTopBar, 2);
        sViewsWithIds.put(R.id.layout_point_task, 3);
        sViewsWithIds.put(R.id.tv_my_points_top, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyActivityPointsExchangerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots means the root plus six views with ids; this count and the id table must
        // stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyActivityPointsExchangerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, flTop is slot 1 and goes first, but widgetTopBar, in slot 2, goes last to
        // match the parent's parameter list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.GridLayout) bindings[3]
            , (com.bralatec.lib_base.view.SlidingScaleTabLayout) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[6]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the whole binding stale; requestRebind then schedules
                // executeBindings.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
