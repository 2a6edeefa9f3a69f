/*
 * Binds the order detail screen's layout. It walks the inflated view tree once, casts each found
 * view into its typed field, and then only forwards work to five included sub-layouts, since it
 * evaluates nothing of its own. One dirty word, guarded by synchronizing on this object, records
 * which child reported a full invalidation, plus a bit for a full rebind. invalidateAll and
 * onFieldChange set bits in it, executeBindings clears it, and hasPendingBindings reads it
 * together with each child's own state.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

/**
 * Keeps the two bound containers that have no id. Every other view reaches the superclass through
 * the constructor's casts.
 */
public class StudyActivityOrderDetailBindingImpl extends StudyActivityOrderDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are forty-five slots, one per bound view. Slot 0 is the root and slot 1 is the
        // container whose children include five sub-layouts. Slots 7 to 44 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Under slot 1, the layout name at position i lands in binding slot 2+i with the matching
        // layout resource. The included cards therefore fill slots 2 to 6, in the order the
        // superclass constructor reads them.
        sIncludes.setIncludes(1, 
            new String[] {"study_layout_order_gpt_member_card", "study_layout_order_member_card", "study_layout_order_package_info", "study_pay_include_top_course_info_v2", "study_pay_include_mid_course_order_info"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.study_layout_order_gpt_member_card, R.layout.study_layout_order_member_card,
                R.layout.study_layout_order_package_info, R.layout.study_pay_include_top_course_info_v2,
                R.layout.study_pay_include_mid_course_order_info});
        // Maps a view id to its slot, and an id absent here is not captured. A new captured view
        // needs an entry here and a larger slot count, both in the IncludedLayouts size and in the
        // mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fraTitleBar, 7);
        sViewsWithIds.put(R.id.widgetTopBar, 8);
        sViewsWithIds.put(R.id.layout_content_container, 9);
        sViewsWithIds.put(R.id.nestedScrollview, 10);
        sViewsWithIds.put(R.id.tvPayCountDownTimer, 11);
        sViewsWithIds.put(R.id.rclDiscount, 12);
        sViewsWithIds.put(R.id.tvDiscountTittle, 13);
        sViewsWithIds.put(R.id.tvDiscountChoose, 14);
        sViewsWithIds.put(R.id.rclWallet, 15);
        sViewsWithIds.put(R.id.tvWalletBt, 16);
        sViewsWithIds.put(R.id.tvWalletSum, 17);
        sViewsWithIds.put(R.id.tvWalletTip, 18);
        sViewsWithIds.put(R.id.llAgreement, 19);
        sViewsWithIds.put(R.id.cbAgree, 20);
        sViewsWithIds.put(R.id.tvAgreement, 21);
        sViewsWithIds.put(R.id.study_group2, 22);
        sViewsWithIds.put(R.id.tvTips, 23);
        sViewsWithIds.put(R.id.tvTipsContent, 24);
        sViewsWithIds.put(R.id.tvGoodCourse, 25);
        sViewsWithIds.put(R.id.more_course_recyclerView, 26);
        sViewsWithIds.put(R.id.groupViewsBottom, 27);
        sViewsWithIds.put(R.id.challengeGoldCountDownLayout, 28);
        sViewsWithIds.put(R.id.clBottomNormal, 29);
        sViewsWithIds.put(R.id.tvPay, 30);
        sViewsWithIds.put(R.id.guideline, 31);
        sViewsWithIds.put(R.id.tvPayRealPrice, 32);
        sViewsWithIds.put(R.id.tvPayName, 33);
        sViewsWithIds.put(R.id.tvPayGoldSum, 34);
        sViewsWithIds.put(R.id.tvPaySumContent, 35);
        sViewsWithIds.put(R.id.tvPayCoursesSum, 36);
        sViewsWithIds.put(R.id.tvPayNeedRechargeContent, 37);
        sViewsWithIds.put(R.id.clBottom, 38);
        sViewsWithIds.put(R.id.llService, 39);
        sViewsWithIds.put(R.id.ivContact, 40);
        sViewsWithIds.put(R.id.tvDeleteOrder, 41);
        sViewsWithIds.put(R.id.tvPayOrder, 42);
        sViewsWithIds.put(R.id.tvCancelOrder, 43);
        sViewsWithIds.put(R.id.tvTip, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public StudyActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 45-element array by walking root once with the include and id tables, then
        // hands it to the private constructor. The count must equal the table size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private StudyActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves one observed field per included binding, matching the five
        // cases in onFieldChange. Each cast reads the slot fixed by the tables above: for example,
        // the agreement checkbox comes from slot 20 and the top bar from slot 8.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[20]
            , (com.bralatec.lib_common.widget.ChallengeGoldCountDownLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (StudyLayoutOrderGptMemberCardBinding) bindings[2]
            , (StudyLayoutOrderMemberCardBinding) bindings[3]
            , (StudyLayoutOrderPackageInfoBinding) bindings[4]
            , (StudyPayIncludeTopCourseInfoV2Binding) bindings[5]
            , (StudyPayIncludeMidCourseOrderInfoBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[12]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[43]
            , (com.ruffian.library.widget.RTextView) bindings[41]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (com.ruffian.library.widget.RTextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (com.ruffian.library.widget.RTextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[8]
            );
        // Registers each child as a contained binding, so its invalidation reaches onFieldChange
        // and marks this parent dirty.
        setContainedBinding(this.layoutGptMemberCard);
        setContainedBinding(this.layoutMemberCard);
        setContainedBinding(this.layoutPackageInfo);
        setContainedBinding(this.layoutStudyCourseInfo);
        setContainedBinding(this.layoutStudyCourseOrderInfo);
        // The two containers come from the mapped array rather than an id lookup, and the tag each
        // one carried during mapping is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can retrieve
        // it instead of mapping again.
        setRootTag(root);
        // Schedules the first pass; otherwise no child would execute until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than ORing into them, with bit 5 alone, the
                // full-rebind marker. This also overwrites the field's all-ones starting value, so
                // after construction the word is 0x20.
                mDirtyFlags = 0x20L;
        }
        layoutGptMemberCard.invalidateAll();
        layoutMemberCard.invalidateAll();
        layoutPackageInfo.invalidateAll();
        layoutStudyCourseInfo.invalidateAll();
        layoutStudyCourseOrderInfo.invalidateAll();
        // Queues executeBindings to run later rather than synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 rebind marker, counts as pending before the children
            // are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with work outstanding. The result is false only when this
        // object and all five children are clean.
        if (layoutGptMemberCard.hasPendingBindings()) {
            return true;
        }
        if (layoutMemberCard.hasPendingBindings()) {
            return true;
        }
        if (layoutPackageInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutStudyCourseInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutStudyCourseOrderInfo.hasPendingBindings()) {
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
        // Each included binding gets the same owner, so its lifecycle-aware bindings follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutGptMemberCard.setLifecycleOwner(lifecycleOwner);
        layoutMemberCard.setLifecycleOwner(lifecycleOwner);
        layoutPackageInfo.setLifecycleOwner(lifecycleOwner);
        layoutStudyCourseInfo.setLifecycleOwner(lifecycleOwner);
        layoutStudyCourseOrderInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a child received when it was registered. Ids 0 to 4 map in order
        // to bits 0x1 to 0x10: for example, a change from the member card (id 4) sets 0x10. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStudyCourseOrderInfo((StudyPayIncludeMidCourseOrderInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutGptMemberCard((StudyLayoutOrderGptMemberCardBinding) object, fieldId);
            case 2 :
                return onChangeLayoutStudyCourseInfo((StudyPayIncludeTopCourseInfoV2Binding) object, fieldId);
            case 3 :
                return onChangeLayoutPackageInfo((StudyLayoutOrderPackageInfoBinding) object, fieldId);
            case 4 :
                return onChangeLayoutMemberCard((StudyLayoutOrderMemberCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStudyCourseOrderInfo(StudyPayIncludeMidCourseOrderInfoBinding LayoutStudyCourseOrderInfo, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit. A change to a single property of the
        // child is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the superclass the change mattered, so it can request a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGptMemberCard(StudyLayoutOrderGptMemberCardBinding LayoutGptMemberCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStudyCourseInfo(StudyPayIncludeTopCourseInfoV2Binding LayoutStudyCourseInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPackageInfo(StudyLayoutOrderPackageInfoBinding LayoutPackageInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMemberCard(StudyLayoutOrderMemberCardBinding LayoutMemberCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the children run. A child that invalidates
        // during this pass then sets a fresh bit, and that change is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions belong to this layout, so a pass consists only of running each child's
        // pending bindings in this order.
        executeBindingsOn(layoutGptMemberCard);
        executeBindingsOn(layoutMemberCard);
        executeBindingsOn(layoutPackageInfo);
        executeBindingsOn(layoutStudyCourseInfo);
        executeBindingsOn(layoutStudyCourseOrderInfo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStudyCourseOrderInfo
        flag 1 (0x2L): layoutGptMemberCard
        flag 2 (0x4L): layoutStudyCourseInfo
        flag 3 (0x8L): layoutPackageInfo
        flag 4 (0x10L): layoutMemberCard
        flag 5 (0x20L): null
    flag mapping end*/
}
