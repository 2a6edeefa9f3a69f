/*
 * Binds the header layout's views into the fields declared by StudyLayoutStudyMeHeaderV2Binding.
 * The public constructor scans the root view once through mapBindings, using the static id table
 * to place each view at a fixed index of a 60-slot array. The private constructor then casts each
 * slot to its field type. The layout declares no variables, so setVariable stores nothing,
 * onFieldChange never requests a rebind, and executeBindings only clears mDirtyFlags. mDirtyFlags
 * is the one piece of mutable state; invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each inside synchronized(this).
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class StudyLayoutStudyMeHeaderV2BindingImpl extends StudyLayoutStudyMeHeaderV2Binding {

    /**
     * Null tells mapBindings there are no included layouts whose bindings need their own slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 1 to 59 come from this
     * table; slot 0 is kept for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, the view carrying R.id.clMemberCard is put in bindings[1], which the
        // private constructor casts to ConstraintLayout for the clMemberCard field. Changing an
        // index here without changing the matching cast would bind the wrong view or fail with
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMemberCard, 1);
        sViewsWithIds.put(R.id.ivMemberCardBg, 2);
        sViewsWithIds.put(R.id.ivMemberCardIcon, 3);
        sViewsWithIds.put(R.id.tvMemberCar, 4);
        sViewsWithIds.put(R.id.ivMemberCardArrow, 5);
        sViewsWithIds.put(R.id.tvMemberRight, 6);
        sViewsWithIds.put(R.id.tvSlogan, 7);
        sViewsWithIds.put(R.id.clStudying, 8);
        sViewsWithIds.put(R.id.ivCourse, 9);
        sViewsWithIds.put(R.id.ivStudyingTitle, 10);
        sViewsWithIds.put(R.id.tvCourseName, 11);
        sViewsWithIds.put(R.id.ivStudyingArrow, 12);
        sViewsWithIds.put(R.id.studyProgress, 13);
        sViewsWithIds.put(R.id.tvStudyProgressTitle, 14);
        sViewsWithIds.put(R.id.tvStudyProgress, 15);
        sViewsWithIds.put(R.id.clWordStudy, 16);
        sViewsWithIds.put(R.id.ivWords, 17);
        sViewsWithIds.put(R.id.ivWordStudyTitle, 18);
        sViewsWithIds.put(R.id.tvBookName, 19);
        sViewsWithIds.put(R.id.ivWordStudyArrow, 20);
        sViewsWithIds.put(R.id.wordProgress, 21);
        sViewsWithIds.put(R.id.tvWordStudyCount, 22);
        sViewsWithIds.put(R.id.tvWordProgress, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.clWish, 25);
        sViewsWithIds.put(R.id.ivWishIcon, 26);
        sViewsWithIds.put(R.id.ivWishTitle, 27);
        sViewsWithIds.put(R.id.tvWishNumber, 28);
        sViewsWithIds.put(R.id.ivWishArrow, 29);
        sViewsWithIds.put(R.id.clDailyTask, 30);
        sViewsWithIds.put(R.id.ivDailyTaskIcon, 31);
        sViewsWithIds.put(R.id.ivDailyTaskTitle, 32);
        sViewsWithIds.put(R.id.tvDailyTaskNumber, 33);
        sViewsWithIds.put(R.id.ivDailyTaskArrow, 34);
        sViewsWithIds.put(R.id.clCoupon, 35);
        sViewsWithIds.put(R.id.ivCouponIcon, 36);
        sViewsWithIds.put(R.id.ivCouponTitle, 37);
        sViewsWithIds.put(R.id.tvCouponNumber, 38);
        sViewsWithIds.put(R.id.ivCouponArrow, 39);
        sViewsWithIds.put(R.id.clStudyRoom, 40);
        sViewsWithIds.put(R.id.ivStudyRoomIcon, 41);
        sViewsWithIds.put(R.id.ivStudyRoomTitle, 42);
        sViewsWithIds.put(R.id.tvStudyRoomNumber, 43);
        sViewsWithIds.put(R.id.ivStudyRoomArrow, 44);
        sViewsWithIds.put(R.id.layout_english_level, 45);
        sViewsWithIds.put(R.id.iv_english_level_image, 46);
        sViewsWithIds.put(R.id.guideline_english_level, 47);
        sViewsWithIds.put(R.id.tv_english_level, 48);
        sViewsWithIds.put(R.id.tv_english_level_title, 49);
        sViewsWithIds.put(R.id.tv_english_level_action, 50);
        sViewsWithIds.put(R.id.layout_target, 51);
        sViewsWithIds.put(R.id.iv_target_image, 52);
        sViewsWithIds.put(R.id.guideline_target, 53);
        sViewsWithIds.put(R.id.tv_target_title, 54);
        sViewsWithIds.put(R.id.tv_target_number, 55);
        sViewsWithIds.put(R.id.tv_target_action, 56);
        sViewsWithIds.put(R.id.clCommentTitle, 57);
        sViewsWithIds.put(R.id.ivCommentIcon, 58);
        sViewsWithIds.put(R.id.ivCommentTitle, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a binding counts as pending from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 60 is the array size: the 59 ids in sViewsWithIds plus slot 0 for the root.
     */
    public StudyLayoutStudyMeHeaderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings; each cast below reads the slot that sViewsWithIds
     * gave the matching view id.
     */
    private StudyLayoutStudyMeHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching onFieldChange, which has no observable fields
        // to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[35]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[40]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[8]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[25]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (com.ruffian.library.widget.RImageView) bindings[46]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[52]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[45]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[51]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (com.ruffian.library.widget.RTextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (com.ruffian.library.widget.RTextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[21]
            );
        // Slot 0 holds the root, a LinearLayout; its plain tag is cleared once the views are
        // mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this instance instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lock shared with hasPendingBindings and executeBindings, so a flag write here cannot
        // interleave with a read or clear on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; ViewDataBinding schedules executeBindings rather than running
        // it on this call.
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until the next executeBindings sets the flags
     * back to 0.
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

    /**
     * The layout declares no binding variables, so neither variableId nor variable is stored or
     * used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, there is never a change to map to a dirty bit;
     * returning false asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so no view is written here; text and images that
     * callers set through the fields stay as they were. Clearing the flags is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
