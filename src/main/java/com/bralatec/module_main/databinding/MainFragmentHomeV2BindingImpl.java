/*
 * Concrete binding for main_fragment_home_v2. It resolves the layout's views once through
 * mapBindings and passes all twelve up to MainFragmentHomeV2Binding, including the root
 * FrameLayout from slot 0 as mainRoot. Nothing is bound by expression, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear mDirtyFlags under
 * synchronized(this).
 */
package com.bralatec.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;

public class MainFragmentHomeV2BindingImpl extends MainFragmentHomeV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 11 to view ids; slot 0 is the root and is read below as mainRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContent, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.fl_main_home_title, 3);
        sViewsWithIds.put(R.id.tvSlogan, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.ll_title_container, 6);
        sViewsWithIds.put(R.id.bar_offset, 7);
        sViewsWithIds.put(R.id.tb_main_home_top_tab, 8);
        sViewsWithIds.put(R.id.layout_radius_card_view_home_parent, 9);
        sViewsWithIds.put(R.id.radius_card_view_home, 10);
        sViewsWithIds.put(R.id.vp2_main_home, 11);
    }

    public MainFragmentHomeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the bindings array length: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainFragmentHomeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order; for example,
        // appBar comes from slot 2 and mainRoot from slot 0.
        super(bindingComponent, root, 0
            , (com.bralatec.module_main.ui.AppBarLayoutEx) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.bralatec.module_main.ui.CustomCoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[10]
            , (com.google.android.material.tabs.MyTabLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.MyViewPager2) bindings[11]
            );
        // mainRoot is the root view, so clearing its tag removes the layout tag before setRootTag
        // stores this binding on it.
        this.mainRoot.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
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
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
