/*
 * Binds the normal course-detail layout. mapBindings walks the view tree once and fills a 49-slot
 * array: slot 0 is the root, slot 1 a nested LinearLayout, slot 2 an RConstraintLayout, slots 3
 * and 4 two included sub-layout bindings, and slots 5 to 48 views found by id. The private
 * constructor casts those slots into base-class fields. The layout has no variables or expressions
 * of its own, so rebinding means clearing a dirty mask and forwarding invalidation, pending
 * checks, lifecycle owner and execution to the two included bindings. mDirtyFlags is the only
 * mutable state and is always touched under the instance lock.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.BR;
import com.bralatec.module_study.R;

public class LayoutCoursesDetailNormalV2BindingImpl extends LayoutCoursesDetailNormalV2Binding  {

    /**
     * Tells mapBindings where included layouts go: the include found inside slot 1 becomes
     * bindings[4] using study_course_detail_package_single, and the one inside slot 2 becomes
     * bindings[3] using study_show_join_group_info; 49 is the slot count and must equal the size
     * passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot; for example the view with id tvPrice lands in bindings[20], which
     * the private constructor casts to TextView, so renumbering an entry means moving the matching
     * cast too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(1, 
            new String[] {"study_course_detail_package_single"},
            new int[] {4},
            new int[] {R.layout.study_course_detail_package_single});
        sIncludes.setIncludes(2, 
            new String[] {"study_show_join_group_info"},
            new int[] {3},
            new int[] {R.layout.study_show_join_group_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_detail_title, 5);
        sViewsWithIds.put(R.id.widgetTopBar, 6);
        sViewsWithIds.put(R.id.iv_video_detail_nav_back, 7);
        sViewsWithIds.put(R.id.tv_video_detail_title, 8);
        sViewsWithIds.put(R.id.iv_video_collection, 9);
        sViewsWithIds.put(R.id.iv_video_detail_more, 10);
        sViewsWithIds.put(R.id.video_view_player_grand, 11);
        sViewsWithIds.put(R.id.layout_course_content, 12);
        sViewsWithIds.put(R.id.flVideoContainer, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.rvLabel, 16);
        sViewsWithIds.put(R.id.tvLessonCount, 17);
        sViewsWithIds.put(R.id.ivApplyNumber, 18);
        sViewsWithIds.put(R.id.tvApplyNumber, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
        sViewsWithIds.put(R.id.tvOriginalPrice, 21);
        sViewsWithIds.put(R.id.tvLessonPrice, 22);
        sViewsWithIds.put(R.id.clTeacherInfo, 23);
        sViewsWithIds.put(R.id.tvTeacherTitle, 24);
        sViewsWithIds.put(R.id.ivTeacherPhoto, 25);
        sViewsWithIds.put(R.id.ivArrow, 26);
        sViewsWithIds.put(R.id.tvTeacherName, 27);
        sViewsWithIds.put(R.id.tvTeacherInfo, 28);
        sViewsWithIds.put(R.id.panelMain, 29);
        sViewsWithIds.put(R.id.tabLayout, 30);
        sViewsWithIds.put(R.id.viewPager, 31);
        sViewsWithIds.put(R.id.llCouponHint, 32);
        sViewsWithIds.put(R.id.tvCouponHint, 33);
        sViewsWithIds.put(R.id.layout_unlock_mask, 34);
        sViewsWithIds.put(R.id.clBottom, 35);
        sViewsWithIds.put(R.id.viewBottomLine, 36);
        sViewsWithIds.put(R.id.ivCollect, 37);
        sViewsWithIds.put(R.id.tvCollect, 38);
        sViewsWithIds.put(R.id.ivContact, 39);
        sViewsWithIds.put(R.id.tvContact, 40);
        sViewsWithIds.put(R.id.tvApplyContainer, 41);
        sViewsWithIds.put(R.id.tvAddOrViewCart, 42);
        sViewsWithIds.put(R.id.tvApply, 43);
        sViewsWithIds.put(R.id.btnExchange, 44);
        sViewsWithIds.put(R.id.ll_drama_comment_input, 45);
        sViewsWithIds.put(R.id.tv_drama_comment_content, 46);
        sViewsWithIds.put(R.id.iv_drama_comment_expression, 47);
        sViewsWithIds.put(R.id.tv_drama_comment_post, 48);
    }
    /**
     * Root view from slot 0, typed as the video module's ResizeLinearLayout; here it is only used
     * to clear its tag.
     */
    @NonNull
    private final com.bralatec.module_video.widget.ResizeLinearLayout mboundView0;
    /**
     * LinearLayout from slot 1, the parent in which sIncludes expects the package include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit mask of pending work: 0x1 when the package include reports a change, 0x2 for the
     * join-group include, 0x4 for a full invalidate; it starts at -1 so the binding counts as
     * dirty until the constructor's invalidateAll sets it to exactly 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The included bindings already exist once mapBindings returns, since slots 3 and 4 are cast
     * to their binding types below.
     */
    public LayoutCoursesDetailNormalV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private LayoutCoursesDetailNormalV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange; the argument order must stay aligned with the base constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (com.bralatec.lib_common.widget.BackgroundFrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[47]
            , (com.ruffian.library.widget.RImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[45]
            , (com.ruffian.library.widget.RLinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBinding) bindings[4]
            , (com.bralatec.lib_base.view.SlidingScaleTabLayout) bindings[30]
            , (com.ruffian.library.widget.RTextView) bindings[42]
            , (com.ruffian.library.widget.RTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (com.ruffian.library.widget.RTextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[36]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Tags on these views only served to locate them during mapping, so they are cleared once
        // the views sit in fields.
        this.clContent.setTag(null);
        // Marks the include as contained by this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.layoutJoinGroup);
        this.mboundView0 = (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.studyCourseDetailTargetPackageSingle);
        setRootTag(root);
        // Comes last because it touches both includes and schedules a rebind, which needs every
        // field assigned.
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
        this.layoutJoinGroup.setLifecycleOwner(lifecycleOwner);
        this.studyCourseDetailTargetPackageSingle.setLifecycleOwner(lifecycleOwner);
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
     * Only a whole-binding change (BR._all) sets 0x1 and returns true to request a rebind; a
     * single-property change returns false. With 0x4 already pending, the mask becomes 0x5.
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
     * Same rule as the package handler, using bit 0x2.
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
    /* flag mapping
        flag 0 (0x1L): studyCourseDetailTargetPackageSingle
        flag 1 (0x2L): layoutJoinGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
