/*
 * Connects the V4 my-target layout's inflated views to the typed fields of its abstract parent and
 * keeps the included order-detail binding synchronized with this one. The public constructor
 * collects views into a 31-slot array, the private one casts each slot into the parent's
 * constructor, adopts the include as a child and forces a first rebind. Pending work is tracked in
 * one long of dirty bits under the instance lock, set by invalidateAll or by a whole-object change
 * in the child and cleared by executeBindings, which then flushes the child. Lifecycle owner and
 * invalidation also pass down to the child.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityMyTargetV4BindingImpl extends StudyActivityMyTargetV4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 slots: index 0 for the root, 1 for the included binding and 2 through 30 for the
        // views below; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The include sits inside slot 0 and its binding is stored at slot 1, later cast to
        // StudyLayoutOrderDetailedBinding.
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {com.bralatec.module_study.R.layout.study_layout_order_detailed});
        // Each entry places a view in a fixed slot; for example widgetTopBar goes to bindings[2],
        // which the constructor passes last, as a WidgetTopBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 2);
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.nestedScrollview, 4);
        sViewsWithIds.put(R.id.vipCardLayout, 5);
        sViewsWithIds.put(R.id.rvVipCard, 6);
        sViewsWithIds.put(R.id.ivBadge, 7);
        sViewsWithIds.put(R.id.tvTitleName, 8);
        sViewsWithIds.put(R.id.llTarget, 9);
        sViewsWithIds.put(R.id.tvTargetName, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.fragmentContainer, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        // The id here is layout_terms_container; its slot, 14, is what the constructor passes on
        // as layoutTermsContainer.
        sViewsWithIds.put(R.id.layout_terms_container, 14);
        sViewsWithIds.put(R.id.cbAgree, 15);
        sViewsWithIds.put(R.id.tvAgreement, 16);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 17);
        sViewsWithIds.put(R.id.shade, 18);
        sViewsWithIds.put(R.id.shadow, 19);
        sViewsWithIds.put(R.id.clBottom, 20);
        sViewsWithIds.put(R.id.llCash, 21);
        sViewsWithIds.put(R.id.tvPrice, 22);
        sViewsWithIds.put(R.id.tvCoinNumber, 23);
        sViewsWithIds.put(R.id.tvOriginalPrice, 24);
        sViewsWithIds.put(R.id.tvComma, 25);
        sViewsWithIds.put(R.id.tvPreferential, 26);
        sViewsWithIds.put(R.id.bntDetailed, 27);
        sViewsWithIds.put(R.id.ivDetailedArrow, 28);
        sViewsWithIds.put(R.id.btnUnlock, 29);
        sViewsWithIds.put(R.id.tvTip, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityMyTargetV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, filling a 31-element array from the include and id tables,
        // then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private StudyActivityMyTargetV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding at local id 0; the
        // casts follow the parent constructor's parameter order, starting with bindings[27] for
        // bntDetailed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[27]
            , (com.ruffian.library.widget.RTextView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[18]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        // Registers this binding as the include's parent, so rebinds requested by the child go
        // through this one.
        setContainedBinding(this.layoutOrderDetailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after the mapping step has found it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutOrderDetailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutOrderDetailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderDetailed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrderDetailed((com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true, requesting a rebind, only for a whole-object change (BR._all);
     * any single-property change returns false and leaves the flags untouched.
     */
    private boolean onChangeLayoutOrderDetailed(com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding LayoutOrderDetailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutOrderDetailed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrderDetailed
        flag 1 (0x2L): null
    flag mapping end*/
}
