/*
 * Fills the parent's view fields for the study_fragment_study_guide_v4 layout and implements a
 * binding lifecycle that has no variables to apply. mapBindings walks the root once, using
 * sViewsWithIds to place each id-bearing view in a fixed slot. The private constructor then casts
 * the slots into the parent's constructor. A single dirty-flag word, guarded by the object's lock,
 * links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.widget.RFrameLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.RefreshSlideLayout;
import com.bralatec.module_study.R;

public class StudyFragmentStudyGuideV4BindingImpl extends StudyFragmentStudyGuideV4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 keyed by view id; slot 0 is the root. For example, R.id.gLine1 maps to 7,
        // and the private constructor passes bindings[7], cast to View, as gLine1. Slot numbers
        // here and the casts below must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radius_card_view_home, 1);
        sViewsWithIds.put(R.id.refreshSlideLayout, 2);
        sViewsWithIds.put(R.id.ivTabBg, 3);
        sViewsWithIds.put(R.id.tvFamousTeacher, 4);
        sViewsWithIds.put(R.id.tvSpecial, 5);
        sViewsWithIds.put(R.id.gLine2, 6);
        sViewsWithIds.put(R.id.gLine1, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.layout_assistant, 9);
        sViewsWithIds.put(R.id.iv_assistant_image, 10);
        sViewsWithIds.put(R.id.flCoupon, 11);
        sViewsWithIds.put(R.id.ivCoupon, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
    }
    // views
    @NonNull
    private final RFrameLayout mboundView0;

    public StudyFragmentStudyGuideV4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen mapped ids. sIncludes is null, so no included layouts
        // are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StudyFragmentStudyGuideV4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[11]
            , (View) bindings[7]
            , (Guideline) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[9]
            , (RadiusCardView) bindings[1]
            , (RefreshSlideLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[8]
            );
        // The root from slot 0, held privately as an RFrameLayout and not exposed through the
        // parent.
        this.mboundView0 = (RFrameLayout) bindings[0];
        // Drops the root's mapping tag. setRootTag then stores this binding on the root, so it can
        // be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests a rebind, so the binding reports pending work until
        // executeBindings runs.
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
        // Returns true for any id and keeps nothing, because this class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
