/*
 * Binds the my-target layout tree to typed view references and keeps one included order-detail
 * binding in step with it. Construction maps the inflated views into a 43-slot array, hands each
 * slot to the superclass fields, links the included binding as a child and marks everything dirty.
 * A bit field guarded by the instance lock records pending work: a whole-object change reported by
 * the child sets bit 0, a full invalidation sets bit 1, and the rebind pass clears the field and
 * then flushes the child's bindings. The lifecycle owner and invalidation are forwarded to the
 * child so both rebind together.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityMyTargetV3BindingImpl extends StudyActivityMyTargetV3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 slots cover index 0 for the root, index 1 for the include and indices 2 through 42
        // for the views listed below; this count matches the one passed to mapBindings in the
        // public constructor and must stay above the highest index stored.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Slot 0 is the view that holds the include; study_layout_order_detailed is stored at
        // index 1 as a binding object, not a View, which is why the constructor casts bindings[1]
        // to StudyLayoutOrderDetailedBinding.
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {com.bralatec.module_study.R.layout.study_layout_order_detailed});
        // Maps view ids to array slots; for example the view with id llTitle is stored at
        // bindings[2], and the constructor passes that slot on as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.ivReturn, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.nsvContent, 5);
        sViewsWithIds.put(R.id.clContent, 6);
        sViewsWithIds.put(R.id.ivTop, 7);
        sViewsWithIds.put(R.id.vBaseline1, 8);
        sViewsWithIds.put(R.id.ivTargetBg, 9);
        sViewsWithIds.put(R.id.vBaseline2, 10);
        sViewsWithIds.put(R.id.llTarget, 11);
        sViewsWithIds.put(R.id.tvTargetName, 12);
        sViewsWithIds.put(R.id.hBaseline1, 13);
        sViewsWithIds.put(R.id.hBaseline2, 14);
        sViewsWithIds.put(R.id.ivTarget, 15);
        sViewsWithIds.put(R.id.ivPlanImage, 16);
        sViewsWithIds.put(R.id.llStage, 17);
        sViewsWithIds.put(R.id.clStageBtn, 18);
        sViewsWithIds.put(R.id.btnStage1, 19);
        sViewsWithIds.put(R.id.btnStage2, 20);
        sViewsWithIds.put(R.id.btnStage3, 21);
        sViewsWithIds.put(R.id.rvStage, 22);
        sViewsWithIds.put(R.id.llCourseEmpty, 23);
        sViewsWithIds.put(R.id.ivStageGainIcon, 24);
        sViewsWithIds.put(R.id.ivStageGainTitle, 25);
        sViewsWithIds.put(R.id.ivStageGainImage, 26);
        sViewsWithIds.put(R.id.gainGroup, 27);
        sViewsWithIds.put(R.id.layoutTermsContainer, 28);
        sViewsWithIds.put(R.id.cbAgree, 29);
        sViewsWithIds.put(R.id.tvAgreement, 30);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 31);
        sViewsWithIds.put(R.id.shade, 32);
        sViewsWithIds.put(R.id.shadow, 33);
        sViewsWithIds.put(R.id.clBottom, 34);
        sViewsWithIds.put(R.id.llCash, 35);
        sViewsWithIds.put(R.id.tvPrice, 36);
        sViewsWithIds.put(R.id.tvCoinNumber, 37);
        sViewsWithIds.put(R.id.tvOriginalPrice, 38);
        sViewsWithIds.put(R.id.tvPreferential, 39);
        sViewsWithIds.put(R.id.bntDetailed, 40);
        sViewsWithIds.put(R.id.ivDetailedArrow, 41);
        sViewsWithIds.put(R.id.btnUnlock, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's tree once and fills a 43-element array using the include table
     * and the id table above, then the private constructor takes that array.
     */
    public StudyActivityMyTargetV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private StudyActivityMyTargetV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observed local fields; the only one, local id 0, is the
        // included binding handled in onFieldChange. Arguments follow the superclass parameter
        // order, not the slot order, so bindings[40] comes first.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[29]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (com.ruffian.library.widget.RLinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[32]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Makes this binding the parent of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutOrderDetailed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag once the mapping step has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // rebind.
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
     * Only a whole-object change (BR._all) sets bit 0 and returns true, which asks for a rebind; a
     * change to a single property of the child returns false and leaves the flags alone.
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
