/*
 * Concrete ranking header binding. mapBindings walks the view tree under a root FrameLayout and
 * fills a 13-slot array using the id table built in the static block. The constructor casts each
 * slot to its field type and passes them to the superclass in parameter order. No variables or
 * observable fields are bound, so each rebind scheduled by invalidateAll ends with executeBindings
 * just clearing mDirtyFlags.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPointsRankingHeaderBindingImpl extends LayoutPointsRankingHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 run in the same order as the superclass constructor parameters, with slot
        // 0 reserved for the root. For example, tvUserName1 goes to slot 7 and becomes the seventh
        // view argument after layoutRight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutCenter, 1);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutLeft, 2);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutPendantImage1, 3);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutPendantImage2, 4);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutPendantImage3, 5);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutRight, 6);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserName1, 7);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserName2, 8);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserName3, 9);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserPoints1, 10);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserPoints2, 11);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvUserPoints3, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutPointsRankingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: twelve views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPointsRankingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a slot holding another type, such as a
        // pendant slot that is not a PendantAvatarWrapperLayout, throws ClassCastException while
        // the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[3]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[4]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once all fields are set, marking the binding dirty and scheduling the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until the first executeBindings, because mDirtyFlags starts at all ones and
     * invalidateAll leaves it at 0x1.
     */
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
