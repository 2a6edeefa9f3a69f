/*
 * Builds the header binding by walking an inflated hierarchy once and handing each found view to
 * the abstract parent. A static table gives each view id a fixed slot in an array. mapBindings
 * fills that array from the root, and the private constructor reads the slots out in the parent's
 * parameter order, casting each one. The layout declares no variables or observable fields, so the
 * binding cycle does almost nothing. invalidateAll sets a dirty flag and schedules a pass, and
 * executeBindings only clears that flag. Each read or write of the flag is guarded by a lock on
 * this instance.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class StudyLayoutStudyMeHeaderV3BindingImpl extends StudyLayoutStudyMeHeaderV3Binding {

    /**
     * Null because this layout has no included layouts whose bindings would need resolving during
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 71 are used once each, and
     * slot 0 is left for the root LinearLayout. Adding a view to the layout needs a new entry
     * here, a larger count passed to mapBindings, and a matching constructor argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clStudying, 1);
        sViewsWithIds.put(R.id.ivCourse, 2);
        sViewsWithIds.put(R.id.ivStudyingTitle, 3);
        sViewsWithIds.put(R.id.tvCourseName, 4);
        sViewsWithIds.put(R.id.ivStudyingArrow, 5);
        sViewsWithIds.put(R.id.studyProgress, 6);
        sViewsWithIds.put(R.id.tvStudyProgressTitle, 7);
        sViewsWithIds.put(R.id.tvStudyProgress, 8);
        sViewsWithIds.put(R.id.clWordStudy, 9);
        sViewsWithIds.put(R.id.ivWords, 10);
        sViewsWithIds.put(R.id.ivWordStudyTitle, 11);
        sViewsWithIds.put(R.id.tvBookName, 12);
        sViewsWithIds.put(R.id.ivWordStudyArrow, 13);
        sViewsWithIds.put(R.id.wordProgress, 14);
        sViewsWithIds.put(R.id.tvWordStudyCount, 15);
        sViewsWithIds.put(R.id.tvWordProgress, 16);
        sViewsWithIds.put(R.id.clTabContainer, 17);
        sViewsWithIds.put(R.id.clCourseTab, 18);
        sViewsWithIds.put(R.id.tvCourseNumber, 19);
        sViewsWithIds.put(R.id.tvCourseTabTitle, 20);
        sViewsWithIds.put(R.id.clWordTab, 21);
        sViewsWithIds.put(R.id.tvWordsNum, 22);
        sViewsWithIds.put(R.id.tvWordTabTitle, 23);
        sViewsWithIds.put(R.id.clPointsTab, 24);
        sViewsWithIds.put(R.id.tvSignInStatus, 25);
        sViewsWithIds.put(R.id.tvDailyTaskTabTitle, 26);
        sViewsWithIds.put(R.id.flCountDown, 27);
        sViewsWithIds.put(R.id.tvCourseCountDown, 28);
        sViewsWithIds.put(R.id.ivMember, 29);
        sViewsWithIds.put(R.id.clMemberCard, 30);
        sViewsWithIds.put(R.id.ivMemberCardBg, 31);
        sViewsWithIds.put(R.id.tvMemberCarName, 32);
        sViewsWithIds.put(R.id.tvMemberCarSummary, 33);
        sViewsWithIds.put(R.id.tvMemberRight, 34);
        sViewsWithIds.put(R.id.guideline, 35);
        sViewsWithIds.put(R.id.clWish, 36);
        sViewsWithIds.put(R.id.ivWishIcon, 37);
        sViewsWithIds.put(R.id.ivWishTitle, 38);
        sViewsWithIds.put(R.id.tvWishNumber, 39);
        sViewsWithIds.put(R.id.ivWishArrow, 40);
        sViewsWithIds.put(R.id.clDailyTask, 41);
        sViewsWithIds.put(R.id.ivDailyTaskIcon, 42);
        sViewsWithIds.put(R.id.ivDailyTaskTitle, 43);
        sViewsWithIds.put(R.id.vRedDot, 44);
        sViewsWithIds.put(R.id.tvDailyTaskNumber, 45);
        sViewsWithIds.put(R.id.ivDailyTaskArrow, 46);
        sViewsWithIds.put(R.id.clCoupon, 47);
        sViewsWithIds.put(R.id.ivCouponIcon, 48);
        sViewsWithIds.put(R.id.ivCouponTitle, 49);
        sViewsWithIds.put(R.id.tvCouponNumber, 50);
        sViewsWithIds.put(R.id.ivCouponArrow, 51);
        sViewsWithIds.put(R.id.clStudyRoom, 52);
        sViewsWithIds.put(R.id.ivStudyRoomIcon, 53);
        sViewsWithIds.put(R.id.ivStudyRoomTitle, 54);
        sViewsWithIds.put(R.id.tvStudyRoomNumber, 55);
        sViewsWithIds.put(R.id.ivStudyRoomArrow, 56);
        sViewsWithIds.put(R.id.layout_english_level, 57);
        sViewsWithIds.put(R.id.iv_english_level_image, 58);
        sViewsWithIds.put(R.id.guideline_english_level, 59);
        sViewsWithIds.put(R.id.tv_english_level, 60);
        sViewsWithIds.put(R.id.tv_english_level_title, 61);
        sViewsWithIds.put(R.id.tv_english_level_action, 62);
        sViewsWithIds.put(R.id.layout_target, 63);
        sViewsWithIds.put(R.id.iv_target_image, 64);
        sViewsWithIds.put(R.id.guideline_target, 65);
        sViewsWithIds.put(R.id.tv_target_title, 66);
        sViewsWithIds.put(R.id.tv_target_number, 67);
        sViewsWithIds.put(R.id.tv_target_action, 68);
        sViewsWithIds.put(R.id.clCommentTitle, 69);
        sViewsWithIds.put(R.id.ivCommentIcon, 70);
        sViewsWithIds.put(R.id.ivCommentTitle, 71);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 72 is the array length: it is one more than the highest slot, 71, so slot 0 and slots 1 to
     * 71 all fit.
     */
    public StudyLayoutStudyMeHeaderV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is the slot for the parent parameter in the same position. For example, the
     * table maps R.id.clCommentTitle to 69, so bindings[69] comes first because clCommentTitle is
     * the parent's first parameter. The local field count is 0 because nothing here is observed.
     */
    private StudyLayoutStudyMeHeaderV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[47]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[18]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[24]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[52]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[1]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[17]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[36]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[21]
            , (com.ruffian.library.widget.RFrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (androidx.constraintlayout.widget.Guideline) bindings[65]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (com.ruffian.library.widget.RImageView) bindings[58]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RImageView) bindings[64]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[57]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[63]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (com.bralatec.lib_common.widget.CountDownTextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (com.ruffian.library.widget.RTextView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (com.ruffian.library.widget.RTextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[55]
            , (com.ruffian.library.widget.RTextView) bindings[68]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.ruffian.library.widget.RView) bindings[44]
            , (android.widget.ProgressBar) bindings[14]
            );
        // Slot 0 is the root view, so the cast requires the layout's root element to be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root. setRootTag then records this binding on the
        // root, so DataBindingUtil.getBinding can return this instance instead of creating
        // another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass. With no expressions, that pass
        // only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write.
        synchronized(this) {
                // A single bit is enough because there is no variable to track separately; any
                // nonzero value means a pass is pending. This also replaces the all-ones starting
                // value of the field.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after construction the flag is 0x1, so this returns true until
            // executeBindings has run once.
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
