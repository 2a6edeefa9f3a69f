/*
 * Binds this layout's views: mapBindings fills a 40-slot array from the inflated tree, the private
 * constructor hands those views to the parent class as typed fields, and two included layouts
 * inside slot 1 become child bindings. The layout declares no variables, so this class sets no
 * view values itself. Its work is keeping a dirty bitmask and relaying invalidation, lifecycle
 * owner, pending checks and execution to both children. A child change reaches onFieldChange and
 * sets a bit, and the next executeBindings clears the mask and runs both children.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class StudyActivityPrepareBindingImpl extends StudyActivityPrepareBinding {

    /**
     * Slot 1, the inner ConstraintLayout, hosts two included layouts whose bindings land in slots
     * 2 and 3, and each name pairs with the layout resource in the same position.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 is the full slot count: index 0 is the root, 1 the include host, 2 and 3 the included
        // bindings, and 4 to 39 the id'd views below. It must equal the count given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(1, 
            new String[] {"study_pay_include_top_course_info_v2", "study_pay_include_mid_course_order_info"},
            new int[] {2, 3},
            new int[] {com.bralatec.module_study.R.layout.study_pay_include_top_course_info_v2,
                com.bralatec.module_study.R.layout.study_pay_include_mid_course_order_info});
        // Each id maps to the slot the constructor later casts from. For example, R.id.tvPay goes
        // to slot 29, which reaches the parent as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fraTitleBar, 4);
        sViewsWithIds.put(R.id.widgetTopBar, 5);
        sViewsWithIds.put(R.id.nestedScrollview, 6);
        sViewsWithIds.put(R.id.rclCoupon, 7);
        sViewsWithIds.put(R.id.tvCoupon, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.tvCouponValue, 10);
        sViewsWithIds.put(R.id.rclIntegration, 11);
        sViewsWithIds.put(R.id.ivIntegration, 12);
        sViewsWithIds.put(R.id.tvIntegrationTip, 13);
        sViewsWithIds.put(R.id.tvIntegrationContent, 14);
        sViewsWithIds.put(R.id.ivIntegrationSelected, 15);
        sViewsWithIds.put(R.id.rclWallet, 16);
        sViewsWithIds.put(R.id.tvWalletBt, 17);
        sViewsWithIds.put(R.id.tvWalletSum, 18);
        sViewsWithIds.put(R.id.tvWalletTip, 19);
        sViewsWithIds.put(R.id.rclGroup, 20);
        sViewsWithIds.put(R.id.ivSelected, 21);
        sViewsWithIds.put(R.id.llAgreement, 22);
        sViewsWithIds.put(R.id.cbAgree, 23);
        sViewsWithIds.put(R.id.tvAgreement, 24);
        sViewsWithIds.put(R.id.tvTips, 25);
        sViewsWithIds.put(R.id.tvTipsContent, 26);
        sViewsWithIds.put(R.id.tvGoodCourse, 27);
        sViewsWithIds.put(R.id.clBottomNormal, 28);
        sViewsWithIds.put(R.id.tvPay, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.tvPayName, 31);
        sViewsWithIds.put(R.id.tvPayGoldSum, 32);
        sViewsWithIds.put(R.id.tvPayRealPrice, 33);
        sViewsWithIds.put(R.id.tvPaySumContent, 34);
        sViewsWithIds.put(R.id.tvPayCoursesSum, 35);
        sViewsWithIds.put(R.id.tvPayNeedRechargeContent, 36);
        sViewsWithIds.put(R.id.tv_all_price, 37);
        sViewsWithIds.put(R.id.tvTip, 38);
        sViewsWithIds.put(R.id.goldTooltipView, 39);
    }
    /**
     * The root and the include host have no id, so they are held only here and not as public
     * fields of the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public StudyActivityPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked once here, and the filled array goes to the private constructor to be
        // unpacked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private StudyActivityPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per included binding, which matches ids
        // 0 and 1 in onFieldChange. Casts follow the parent constructor's parameter order, not
        // slot order: slot 23 comes first, slot 5 last.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[4]
            , (com.bralatec.lib_common.widget.ChallengeGoldTooltipView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoV2Binding) bindings[2]
            , (com.bralatec.module_study.databinding.StudyPayIncludeMidCourseOrderInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[7]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[20]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[11]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (com.ruffian.library.widget.RTextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[5]
            );
        // Registers each included binding as a child so that its invalidations are reported back
        // to this binding.
        setContainedBinding(this.layoutStudyCourseInfo);
        setContainedBinding(this.layoutStudyCourseOrderInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping is done, so the tag the inflated layout put on these views is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so that a later bind on the same view can find it.
        setRootTag(root);
        // Overwrites the all-ones starting mask so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 2 (0x4), which has no variable behind it, is set. The children get their own
        // invalidateAll instead of bits 0 and 1 being set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutStudyCourseInfo.invalidateAll();
        layoutStudyCourseOrderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of the mask. Each child check runs outside it, and any
        // non-zero mask or pending child counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns true and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both included layouts observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutStudyCourseInfo.setLifecycleOwner(lifecycleOwner);
        layoutStudyCourseOrderInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order set up by the super call: 0 is the order-info include
        // and 1 is the course-info include, as in the flag mapping at the end. A true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStudyCourseOrderInfo((com.bralatec.module_study.databinding.StudyPayIncludeMidCourseOrderInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutStudyCourseInfo((com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoV2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStudyCourseOrderInfo(com.bralatec.module_study.databinding.StudyPayIncludeMidCourseOrderInfoBinding LayoutStudyCourseOrderInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks this include dirty, and any other field id
        // returns false and schedules nothing. Example: _all arriving with the mask at 0 sets it
        // to 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStudyCourseInfo(com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoV2Binding LayoutStudyCourseInfo, int fieldId) {
        // The course-info include follows the same rule but owns bit 1, so _all with the mask at
        // 0x1 sets it to 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before work starts, so a change that arrives during
        // the pass sets a fresh bit for the next one. With no expressions of its own, the pass
        // only runs each child's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStudyCourseInfo);
        executeBindingsOn(layoutStudyCourseOrderInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStudyCourseOrderInfo
        flag 1 (0x2L): layoutStudyCourseInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
