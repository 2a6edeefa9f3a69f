/*
 * Builds the binding for the study header by finding its views once and passing them to the parent
 * constructor. A static table maps each view id to a slot in the array that mapBindings fills,
 * where slot 0 is the root LinearLayout and slots 1 to 43 are the named views. The constructor
 * casts each slot to the type the parent expects, tags the root and schedules a first binding
 * pass. The layout has no variables or expressions, so each pass only clears the dirty flag.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class StudyLayoutStudyMeHeaderBindingImpl extends StudyLayoutStudyMeHeaderBinding {

    /**
     * Null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are indexes into the bindings array passed to the
     * private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.clMemberCard maps to 1, so bindings[1] is cast to ConstraintLayout and
        // passed as the parent's fourth parameter, ending up in clMemberCard.
        sViewsWithIds.put(R.id.clMemberCard, 1);
        sViewsWithIds.put(R.id.ivMemberCardBg, 2);
        sViewsWithIds.put(R.id.ivMemberCardIcon, 3);
        sViewsWithIds.put(R.id.tvMemberCar, 4);
        sViewsWithIds.put(R.id.ivMemberCardArrow, 5);
        sViewsWithIds.put(R.id.tvMemberRight, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.clStudying, 8);
        sViewsWithIds.put(R.id.ivStudyingTitle, 9);
        sViewsWithIds.put(R.id.tvCourseName, 10);
        sViewsWithIds.put(R.id.ivStudyingArrow, 11);
        sViewsWithIds.put(R.id.studyProgress, 12);
        sViewsWithIds.put(R.id.tvStudyProgressTitle, 13);
        sViewsWithIds.put(R.id.tvStudyProgress, 14);
        sViewsWithIds.put(R.id.gCourseInfo, 15);
        sViewsWithIds.put(R.id.flSelectCourse, 16);
        sViewsWithIds.put(R.id.clDailyTask, 17);
        sViewsWithIds.put(R.id.ivDailyTaskTitle, 18);
        sViewsWithIds.put(R.id.tvDailyTaskNumber, 19);
        sViewsWithIds.put(R.id.ivDailyTaskArrow, 20);
        sViewsWithIds.put(R.id.clStudyRoom, 21);
        sViewsWithIds.put(R.id.ivStudyRoomTitle, 22);
        sViewsWithIds.put(R.id.tvStudyRoomNumber, 23);
        sViewsWithIds.put(R.id.ivStudyRoomArrow, 24);
        sViewsWithIds.put(R.id.clWordStudy, 25);
        sViewsWithIds.put(R.id.ivWordStudyTitle, 26);
        sViewsWithIds.put(R.id.tvBookName, 27);
        sViewsWithIds.put(R.id.ivWordStudyArrow, 28);
        sViewsWithIds.put(R.id.wordProgress, 29);
        sViewsWithIds.put(R.id.tvWordProgress, 30);
        sViewsWithIds.put(R.id.gBookInfo, 31);
        sViewsWithIds.put(R.id.flWordPlan, 32);
        sViewsWithIds.put(R.id.clWish, 33);
        sViewsWithIds.put(R.id.ivWishTitle, 34);
        sViewsWithIds.put(R.id.tvWishNumber, 35);
        sViewsWithIds.put(R.id.ivWishArrow, 36);
        sViewsWithIds.put(R.id.clCoupon, 37);
        sViewsWithIds.put(R.id.ivCouponTitle, 38);
        sViewsWithIds.put(R.id.tvCouponNumber, 39);
        sViewsWithIds.put(R.id.ivCouponArrow, 40);
        sViewsWithIds.put(R.id.clCommentTitle, 41);
        sViewsWithIds.put(R.id.ivCommentIcon, 42);
        sViewsWithIds.put(R.id.ivCommentTitle, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 44 is the size of the bindings array: slot 0 for the root plus the 43 indexes mapped above.
     * Adding an id to the table without raising this count would overflow the array.
     */
    public StudyLayoutStudyMeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private StudyLayoutStudyMeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange never
        // asking for a rebind. The casts that follow must stay in the parent constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[37]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[21]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[8]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[33]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[25]
            , (com.ruffian.library.widget.RFrameLayout) bindings[16]
            , (com.ruffian.library.widget.RFrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ProgressBar) bindings[29]
            );
        // Slot 0 is the layout's root view, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag on the next line then ties this binding to root, so a
        // later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately. Until this
                // runs, the field still holds its all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that calls executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass was requested but executeBindings has not yet reset
            // the flags.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a pass does; with no expressions in the layout, no view
            // values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
