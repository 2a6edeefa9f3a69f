/*
 * Resolves the views of the study_fragment_study_guide_v3 layout into the parent's typed fields
 * and runs the binding lifecycle for a layout with no variables and no observable fields. The
 * public constructor has mapBindings walk the root once, placing each view with an id into the
 * slot sViewsWithIds assigns it. The private constructor then casts each slot into the matching
 * parent field. invalidateAll, hasPendingBindings and executeBindings share the dirty flags under
 * the object's lock, and because nothing is bound, a rebind only clears those flags.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;
import com.youth.banner.Banner;

public class StudyFragmentStudyGuideV3BindingImpl extends StudyFragmentStudyGuideV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 1 to 14, leaving slot 0 for the root. For example, R.id.btnClose
        // maps to 14, and the private constructor reads bindings[14] for btnClose. A new view
        // therefore needs an entry here, a matching cast below and a larger count in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar_parent, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.tvBannerIndicator, 6);
        sViewsWithIds.put(R.id.llTop, 7);
        sViewsWithIds.put(R.id.rcvContent, 8);
        sViewsWithIds.put(R.id.rvModules, 9);
        sViewsWithIds.put(R.id.layout_assistant, 10);
        sViewsWithIds.put(R.id.iv_assistant_image, 11);
        sViewsWithIds.put(R.id.flCoupon, 12);
        sViewsWithIds.put(R.id.ivCoupon, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
    }
    // views
    @NonNull
    private final RFrameLayout mboundView0;

    public StudyFragmentStudyGuideV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the fourteen mapped ids. sIncludes is
        // null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StudyFragmentStudyGuideV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (Banner) bindings[5]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[10]
            , (Toolbar) bindings[7]
            , (RadiusCardView) bindings[8]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[4]
            , (RTextView) bindings[6]
            );
        // Slot 0 holds the root, kept only here as an RFrameLayout.
        this.mboundView0 = (RFrameLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then records this binding on the
        // root, so later bind lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1 is the only bit set here.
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
        // Reports every variable id as set while storing nothing, because this class keeps no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no views to update, executing only clears the flags, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
