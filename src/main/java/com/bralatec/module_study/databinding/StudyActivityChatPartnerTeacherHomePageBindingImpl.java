/*
 * Fills the view fields of StudyActivityChatPartnerTeacherHomePageBinding from a view tree and
 * runs the binding lifecycle for a layout with no binding expressions. The static id table tells
 * mapBindings which slot of an Object array each view with an id goes into. The private
 * constructor then casts those slots into the superclass constructor. After construction, the
 * dirty flag records only whether a rebind is pending, and executeBindings does no view work
 * beyond clearing it.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyActivityChatPartnerTeacherHomePageBindingImpl extends StudyActivityChatPartnerTeacherHomePageBinding {

    /**
     * Null, so mapBindings maps no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // slots 1 through 31. For example, R.id.banner maps to 5, and bindings[5] is later cast to
        // Banner and passed as the banner argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 1);
        sViewsWithIds.put(R.id.layout_cooRoot, 2);
        sViewsWithIds.put(R.id.studyAppBar, 3);
        sViewsWithIds.put(R.id.studyViewCheckVisible, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.studyShadowInfo, 6);
        sViewsWithIds.put(R.id.studyIvAvatar, 7);
        sViewsWithIds.put(R.id.studyTvName, 8);
        sViewsWithIds.put(R.id.studyIvLvl, 9);
        sViewsWithIds.put(R.id.viewBottom, 10);
        sViewsWithIds.put(R.id.llUniversity, 11);
        sViewsWithIds.put(R.id.studyTvSchool, 12);
        sViewsWithIds.put(R.id.llAge, 13);
        sViewsWithIds.put(R.id.studyTvTeachYears, 14);
        sViewsWithIds.put(R.id.llNumber, 15);
        sViewsWithIds.put(R.id.studyTvStudentCount, 16);
        sViewsWithIds.put(R.id.studyToolbar, 17);
        sViewsWithIds.put(R.id.studyLinTitleBar, 18);
        sViewsWithIds.put(R.id.studyIvBack, 19);
        sViewsWithIds.put(R.id.studyIvSmallAvatar, 20);
        sViewsWithIds.put(R.id.studyTvNameAtTitleBar, 21);
        sViewsWithIds.put(R.id.studyIvShare, 22);
        sViewsWithIds.put(R.id.studyIvEdit, 23);
        sViewsWithIds.put(R.id.studyTab, 24);
        sViewsWithIds.put(R.id.studyPager, 25);
        sViewsWithIds.put(R.id.studyIvPlayRecord, 26);
        sViewsWithIds.put(R.id.studyConPause, 27);
        sViewsWithIds.put(R.id.studyIvPause, 28);
        sViewsWithIds.put(R.id.studyTvTimeLeft, 29);
        sViewsWithIds.put(R.id.linApply, 30);
        sViewsWithIds.put(R.id.tvApply, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyActivityChatPartnerTeacherHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: the root at slot 0 plus the 31 ids in the table; every slot index
        // used below must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private StudyActivityChatPartnerTeacherHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 13
        // (llAge) is passed fourth because llAge is the fourth view parameter. If a slot holds a
        // view of another type, the cast throws ClassCastException. The local field count is 0
        // because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (com.ruffian.library.widget.RLinearLayout) bindings[13]
            , (com.ruffian.library.widget.RLinearLayout) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[27]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (com.ruffian.library.widget.RImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[4]
            , (com.ruffian.library.widget.RTextView) bindings[31]
            , (android.view.View) bindings[10]
            );
        // The root ConstraintLayout has no entry in the id table, so it is reached only through
        // slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root under the
        // binding tag key, which is how DataBindingUtil.getBinding finds it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with a single bit and schedules the first
        // pending-binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings reads and executeBindings clears
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: the method returns true for any variableId and ignores the value
        // passed in.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so running the pending bindings only resets the flags
        // to 0, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
