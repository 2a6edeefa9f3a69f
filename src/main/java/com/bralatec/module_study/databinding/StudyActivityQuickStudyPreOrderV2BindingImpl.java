/*
 * Binds the quick-study pre-order screen. A static table maps 30 view ids, plus one included
 * layout, into a 32-slot array, and the constructor casts each slot into the typed fields of the
 * superclass. The binding has no variables of its own, so its dirty state is one long: bit 0 is
 * set when the included binding reports a whole-object change, and bit 1 is set by a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * act on the included layoutOrderDetailed binding, which keeps parent and child in step.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;

public class StudyActivityQuickStudyPreOrderV2BindingImpl extends StudyActivityQuickStudyPreOrderV2Binding  {

    /**
     * Describes the include inside the root: slot 0 holds one include, tagged
     * "study_layout_order_detailed", whose binding goes to array index 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 32 must equal the count passed to mapBindings in the public constructor: slot 0 is
        // the root, slot 1 the include, and slots 2 through 31 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The three arrays are parallel, so element i of each describes the same include: its tag
        // name, its target index (1) and the layout resource to bind it with.
        sIncludes.setIncludes(0, 
            new String[] {"study_layout_order_detailed"},
            new int[] {1},
            new int[] {com.bralatec.module_study.R.layout.study_layout_order_detailed});
        // Each put maps a resource id to an array index. Indexes must be unique, must stay below
        // 32, and must match the cast in the private constructor; for example, widgetTopBar maps
        // to 2, and bindings[2] is cast to WidgetTopBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.widgetTopBar, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.clContent, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.nestedScrollview, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivPackageImage, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPackage, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTargetName, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPackageMsg, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPackageNumber, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.btnSwitchPackage, 10);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvCourseTitle, 11);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvCourse, 12);
        sViewsWithIds.put(com.bralatec.module_study.R.id.vipCardLayout, 13);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvCardTitle, 14);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvVipCard, 15);
        sViewsWithIds.put(com.bralatec.module_study.R.id.llAgreement, 16);
        sViewsWithIds.put(com.bralatec.module_study.R.id.cbAgree, 17);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvAgreement, 18);
        sViewsWithIds.put(com.bralatec.module_study.R.id.challengeGoldCountDownLayout, 19);
        sViewsWithIds.put(com.bralatec.module_study.R.id.shade, 20);
        sViewsWithIds.put(com.bralatec.module_study.R.id.shadow, 21);
        sViewsWithIds.put(com.bralatec.module_study.R.id.clBottom, 22);
        sViewsWithIds.put(com.bralatec.module_study.R.id.llCash, 23);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPrice, 24);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvCoinNumber, 25);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvOriginalPrice, 26);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvComma, 27);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPreferential, 28);
        sViewsWithIds.put(com.bralatec.module_study.R.id.bntDetailed, 29);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivDetailedArrow, 30);
        sViewsWithIds.put(com.bralatec.module_study.R.id.btnPay, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills a 32-slot array, matching views by
     * id and the include by tag. The private constructor then unpacks that array.
     */
    public StudyActivityQuickStudyPreOrderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private StudyActivityQuickStudyPreOrderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included binding, which
        // onFieldChange handles as localFieldId 0. The casts must follow the superclass parameter
        // order; for example, bindings[29] becomes the first LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (com.ruffian.library.widget.RTextView) bindings[31]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[20]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[13]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[2]
            );
        // Registers layoutOrderDetailed as a binding nested in this one, so its change
        // notifications reach onFieldChange as local field 0.
        setContainedBinding(this.layoutOrderDetailed);
        // Slot 0 is the root ConstraintLayout. Clearing its tag removes the marker that
        // mapBindings read during the walk.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind(view) on the same view can find
        // it.
        setRootTag(root);
        // This must come after every field is assigned, because invalidateAll dereferences
        // layoutOrderDetailed and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bit 0. The included binding is
                // invalidated separately on the next line.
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
        return true;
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
     * Only a whole-object change (BR._all) sets bit 0 and returns true. Any specific property id
     * returns false and leaves the flags unchanged.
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
