/*
 * Connects a course-detail layout to its views and to two nested layout bindings, and hands each
 * binding step on to those two. The public constructor has mapBindings walk the root view into a
 * 49-slot array. It uses sIncludes to place the two nested bindings and sViewsWithIds to place
 * views found by id, and the private constructor passes those slots to the superclass. The mask
 * mDirtyFlags records pending work: invalidateAll and the change callbacks set bits, and
 * executeBindings clears them under the lock on this before running each nested binding.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class LayoutCoursesDetailNormalBindingImpl extends LayoutCoursesDetailNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 49 so that slots 0 through 48, the highest index used below, all fit; this count
        // and the 49 given to mapBindings describe the same array and must stay equal.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The view in slot 1 holds an include tagged study_course_detail_package_single whose
        // binding lands in slot 4; in the same way, the view in slot 2 holds the join-group
        // include at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"study_course_detail_package_single"},
            new int[] {4},
            new int[] {R.layout.study_course_detail_package_single});
        sIncludes.setIncludes(2, 
            new String[] {"study_show_join_group_info"},
            new int[] {3},
            new int[] {R.layout.study_show_join_group_info});
        // Maps each view id to its slot, 5 through 48, so mapBindings finds these views by id.
        // Nothing in this class writes to them during a rebind.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_detail_title, 5);
        sViewsWithIds.put(R.id.widgetTopBar, 6);
        sViewsWithIds.put(R.id.iv_video_detail_nav_back, 7);
        sViewsWithIds.put(R.id.tv_video_detail_title, 8);
        sViewsWithIds.put(R.id.tv_video_detail_subtitle, 9);
        sViewsWithIds.put(R.id.iv_video_collection, 10);
        sViewsWithIds.put(R.id.iv_video_detail_more, 11);
        sViewsWithIds.put(R.id.video_view_player_grand, 12);
        sViewsWithIds.put(R.id.top_video, 13);
        sViewsWithIds.put(R.id.video_view_player_parent, 14);
        sViewsWithIds.put(R.id.videoView, 15);
        sViewsWithIds.put(R.id.appBarLayout, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.rvLabel, 18);
        sViewsWithIds.put(R.id.tvLessonCount, 19);
        sViewsWithIds.put(R.id.ivApplyNumber, 20);
        sViewsWithIds.put(R.id.tvApplyNumber, 21);
        sViewsWithIds.put(R.id.tvPrice, 22);
        sViewsWithIds.put(R.id.tvOriginalPrice, 23);
        sViewsWithIds.put(R.id.tvLessonPrice, 24);
        sViewsWithIds.put(R.id.clTeacherInfo, 25);
        sViewsWithIds.put(R.id.tvTeacherTitle, 26);
        sViewsWithIds.put(R.id.ivTeacherPhoto, 27);
        sViewsWithIds.put(R.id.ivArrow, 28);
        sViewsWithIds.put(R.id.tvTeacherName, 29);
        sViewsWithIds.put(R.id.tvTeacherInfo, 30);
        sViewsWithIds.put(R.id.panelMain, 31);
        sViewsWithIds.put(R.id.tabLayout, 32);
        sViewsWithIds.put(R.id.viewPager, 33);
        sViewsWithIds.put(R.id.llCouponHint, 34);
        sViewsWithIds.put(R.id.tvCouponHint, 35);
        sViewsWithIds.put(R.id.clBottom, 36);
        sViewsWithIds.put(R.id.viewBottomLine, 37);
        sViewsWithIds.put(R.id.ivCollect, 38);
        sViewsWithIds.put(R.id.tvCollect, 39);
        sViewsWithIds.put(R.id.ivContact, 40);
        sViewsWithIds.put(R.id.tvContact, 41);
        sViewsWithIds.put(R.id.tvApplyContainer, 42);
        sViewsWithIds.put(R.id.tvAddOrViewCart, 43);
        sViewsWithIds.put(R.id.tvApply, 44);
        sViewsWithIds.put(R.id.ll_drama_comment_input, 45);
        sViewsWithIds.put(R.id.tv_drama_comment_content, 46);
        sViewsWithIds.put(R.id.iv_drama_comment_expression, 47);
        sViewsWithIds.put(R.id.tv_drama_comment_post, 48);
    }
    // views
    @NonNull
    private final com.bralatec.module_video.widget.ResizeLinearLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mContainerLayout;

    public LayoutCoursesDetailNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private LayoutCoursesDetailNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange. The
        // other arguments are slots cast to the superclass parameter types, in positional order,
        // so swapping two of the same type still compiles but puts the wrong view in a field.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[25]
            , (com.bralatec.lib_common.widget.BackgroundFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[47]
            , (com.ruffian.library.widget.RImageView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[45]
            , (com.ruffian.library.widget.RLinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding) bindings[4]
            , (com.bralatec.lib_base.view.SlidingScaleTabLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[43]
            , (com.ruffian.library.widget.RTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (com.ruffian.library.widget.RTextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.bralatec.module_study.view.CourseVideoView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[37]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[33]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tag mapBindings used to find this view, since slot 2 has no id entry; slots 0
        // and 1 are cleared the same way below.
        this.clContent.setTag(null);
        // Makes this binding the container of the nested binding, so a rebind the child requests
        // is routed through this one.
        setContainedBinding(this.layoutJoinGroup);
        // Slot 0 is the root view and slot 1 the container of the package include; both are kept
        // only here.
        this.mRootLayout = (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainerLayout = (android.widget.LinearLayout) bindings[1];
        this.mContainerLayout.setTag(null);
        setContainedBinding(this.studyCourseDetailTargetPackageSingle);
        // Records this binding on root so that DataBindingUtil can later return it for that view.
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting mask with 0x4 and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, dropping any bits already pending, then invalidates both nested bindings
     * and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutJoinGroup.invalidateAll();
        studyCourseDetailTargetPackageSingle.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask first, then each child. For example, once
     * onChangeLayoutJoinGroup has set 0x2, it returns true without asking the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutJoinGroup.hasPendingBindings()) {
            return true;
        }
        if (studyCourseDetailTargetPackageSingle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives both nested bindings the same owner this binding receives.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutJoinGroup.setLifecycleOwner(lifecycleOwner);
        studyCourseDetailTargetPackageSingle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports every variable id as handled and stores nothing, since no field here holds a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Local field 0 is the package include and 1 is the join-group include; any other id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudyCourseDetailTargetPackageSingle((com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutJoinGroup((com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice counts: it sets bit 0x1 and returns true, so a rebind is requested. A
     * notice for a single property id returns false and leaves the mask alone.
     */
    private boolean onChangeStudyCourseDetailTargetPackageSingle(com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding StudyCourseDetailTargetPackageSingle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule with bit 0x2; for example, a mask of 0x1 becomes 0x3 once the join-group
     * include also reports BR._all.
     */
    private boolean onChangeLayoutJoinGroup(com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding LayoutJoinGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask before the children run, so a change reported during their rebind sets a
     * fresh bit and is kept. No bit is read here, and each nested binding then carries out its own
     * pending work.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutJoinGroup);
        executeBindingsOn(studyCourseDetailTargetPackageSingle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): studyCourseDetailTargetPackageSingle
        flag 1 (0x2L): layoutJoinGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
