/*
 * Concrete binding for the course detail layout. Two static tables assign each view a slot in a
 * 54-entry array. mapBindings walks the inflated tree once to fill that array, and the private
 * constructor passes the slots to the abstract parent in its parameter order. The layout declares
 * no variables, so its binding work is forwarding to the two included layouts: invalidation,
 * pending checks, lifecycle owner and execution all pass through to them. A long bit set,
 * mDirtyFlags, read and written under a lock on this, records what changed: bit 0 for the package
 * include, bit 1 for the join-group include, and bit 2 as the full-refresh bit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;

public class StudyActivityCoursesDetailBindingImpl extends StudyActivityCoursesDetailBinding {

    /**
     * For each container slot, lists the tag name, target slot and layout resource of the layouts
     * included inside it, so mapBindings can bind those includes as nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot for views that carry no binding expression; slots 5 to 53 are
     * filled this way, while slots 0 to 4 come from the root, the tagged containers and the
     * includes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 covers slots 0 through 53, the highest slot used below (goldTooltipView at 53); a
        // smaller count would leave those views without a slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Inside slot 1, the LinearLayout kept as mboundView1, the package layout's binding is
        // placed in slot 4, which the constructor casts to StudyCourseDetailPackageSingleBinding.
        sIncludes.setIncludes(1, 
            new String[] {"study_course_detail_package_single"},
            new int[] {4},
            new int[] {com.bralatec.module_study.R.layout.study_course_detail_package_single});
        // Inside slot 2, the clContent container, the join-group layout's binding goes to slot 3,
        // which becomes layoutJoinGroup.
        sIncludes.setIncludes(2, 
            new String[] {"study_show_join_group_info"},
            new int[] {3},
            new int[] {com.bralatec.module_study.R.layout.study_show_join_group_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_study.R.id.layout_root, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.fl_video_detail_title, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.widgetTopBar, 7);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_video_detail_nav_back, 8);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tv_video_detail_title, 9);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tv_video_detail_subtitle, 10);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_video_collection, 11);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_video_detail_more, 12);
        sViewsWithIds.put(com.bralatec.module_study.R.id.video_view_player_grand, 13);
        sViewsWithIds.put(com.bralatec.module_study.R.id.loadSirView, 14);
        sViewsWithIds.put(com.bralatec.module_study.R.id.top_video, 15);
        sViewsWithIds.put(com.bralatec.module_study.R.id.video_view_player_parent, 16);
        sViewsWithIds.put(com.bralatec.module_study.R.id.videoView, 17);
        sViewsWithIds.put(com.bralatec.module_study.R.id.appBarLayout, 18);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvName, 19);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvLabel, 20);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvLessonCount, 21);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivApplyNumber, 22);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvApplyNumber, 23);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvPrice, 24);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvOriginalPrice, 25);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvLessonPrice, 26);
        sViewsWithIds.put(com.bralatec.module_study.R.id.rvTeacher, 27);
        sViewsWithIds.put(com.bralatec.module_study.R.id.clTeacherInfo, 28);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTeacherTitle, 29);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivTeacherPhoto, 30);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivArrow, 31);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTeacherName, 32);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvTeacherInfo, 33);
        sViewsWithIds.put(com.bralatec.module_study.R.id.panelMain, 34);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tabLayout, 35);
        sViewsWithIds.put(com.bralatec.module_study.R.id.viewPager, 36);
        sViewsWithIds.put(com.bralatec.module_study.R.id.llCouponHint, 37);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvCouponHint, 38);
        sViewsWithIds.put(com.bralatec.module_study.R.id.clBottom, 39);
        sViewsWithIds.put(com.bralatec.module_study.R.id.viewBottomLine, 40);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivCollect, 41);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvCollect, 42);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivContact, 43);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvContact, 44);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvApplyContainer, 45);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvAddOrViewCart, 46);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvApply, 47);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ll_drama_comment_input, 48);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tv_drama_comment_content, 49);
        sViewsWithIds.put(com.bralatec.module_study.R.id.iv_drama_comment_expression, 50);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tv_drama_comment_post, 51);
        sViewsWithIds.put(com.bralatec.module_study.R.id.awardFloatView, 52);
        sViewsWithIds.put(com.bralatec.module_study.R.id.goldTooltipView, 53);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once, matching tags and ids against sIncludes and sViewsWithIds, and
     * returns the filled slot array that the private constructor unpacks.
     */
    public StudyActivityCoursesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private StudyActivityCoursesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. Each cast takes a
        // slot chosen by the tables above, e.g. slot 18 becomes appBarLayout and slot 2 becomes
        // clContent, so the order here must follow the parent constructor's parameters exactly.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (com.bralatec.module_study.view.AwardFloatView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[28]
            , (com.bralatec.lib_common.widget.BackgroundFrameLayout) bindings[6]
            , (com.bralatec.lib_common.widget.ChallengeGoldTooltipView) bindings[53]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[50]
            , (com.ruffian.library.widget.RImageView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) bindings[3]
            , (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ruffian.library.widget.RLinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding) bindings[4]
            , (com.bralatec.lib_base.view.SlidingScaleTabLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[46]
            , (com.ruffian.library.widget.RTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (com.ruffian.library.widget.RTextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.bralatec.module_study.view.CourseVideoView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[40]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[36]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clears the tag that mapBindings used to find this container, leaving the view's tag free
        // for application use; the same is done for slots 0 and 1.
        this.clContent.setTag(null);
        // Registers the nested binding with this one, so a rebind requested by the included layout
        // is scheduled through this containing binding.
        setContainedBinding(this.layoutJoinGroup);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.studyCourseDetailTargetPackageSingle);
        // Stores this binding on the root view, which is how a later lookup of the binding from
        // the root finds this instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, so the nested bindings run
        // even if no caller ever invalidates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutJoinGroup.invalidateAll();
        studyCourseDetailTargetPackageSingle.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutJoinGroup.setLifecycleOwner(lifecycleOwner);
        studyCourseDetailTargetPackageSingle.setLifecycleOwner(lifecycleOwner);
    }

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
     * Only BR._all, a change of the whole object, sets bit 0x1 and requests a rebind; a change
     * reported for any single field id returns false and leaves the flags as they are.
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
     * Same rule as the package handler, but it sets bit 0x2 for the join-group binding.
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
