/*
 * Wires the portrait course-detail layout. mapBindings walks the view tree once into a 36-slot
 * array, with slot 0 as the ConstraintLayout root and slots 1 to 35 holding the id-mapped views,
 * and the private constructor casts each slot into its base-class field. The layout has no
 * includes, variables or observed fields. The only state is a one-bit dirty mask, which
 * invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class LayoutCoursesDetailPortraitBindingImpl extends LayoutCoursesDetailPortraitBinding  {

    /**
     * With no included layouts, this table stays null when it is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot; for example R.id.videoView goes to bindings[2], which the private
     * constructor casts to CourseVideoView for the videoView field, so renumbering an entry means
     * moving the matching cast with it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view_player_parent, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.iv_video_detail_nav_back, 3);
        sViewsWithIds.put(R.id.tv_video_detail_title, 4);
        sViewsWithIds.put(R.id.ivContact, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvLessonCount, 8);
        sViewsWithIds.put(R.id.ivApplyNumber, 9);
        sViewsWithIds.put(R.id.tvApplyNumber, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.tvLessonPrice, 12);
        sViewsWithIds.put(R.id.btnBuy, 13);
        sViewsWithIds.put(R.id.llIntroduce, 14);
        sViewsWithIds.put(R.id.llCatalog, 15);
        sViewsWithIds.put(R.id.llComment, 16);
        sViewsWithIds.put(R.id.llWish, 17);
        sViewsWithIds.put(R.id.ivWish, 18);
        sViewsWithIds.put(R.id.tvWish, 19);
        sViewsWithIds.put(R.id.llRecommend, 20);
        sViewsWithIds.put(R.id.llViewPagerParent, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.ivCloseViewPager, 23);
        sViewsWithIds.put(R.id.viewPagerPortrait, 24);
        sViewsWithIds.put(R.id.ll_drama_comment_input, 25);
        sViewsWithIds.put(R.id.tv_drama_comment_content, 26);
        sViewsWithIds.put(R.id.iv_drama_comment_expression, 27);
        sViewsWithIds.put(R.id.tv_drama_comment_post, 28);
        sViewsWithIds.put(R.id.clBottom, 29);
        sViewsWithIds.put(R.id.viewBottomLine, 30);
        sViewsWithIds.put(R.id.tvBottomPrice, 31);
        sViewsWithIds.put(R.id.tvBottomLessonPrice, 32);
        sViewsWithIds.put(R.id.tvApplyContainer, 33);
        sViewsWithIds.put(R.id.tvAddOrViewCart, 34);
        sViewsWithIds.put(R.id.tvApply, 35);
    }
    /**
     * Root from slot 0; it has no base-class field and is used here only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a pending rebind; the initial -1 keeps the binding dirty until the
     * constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutCoursesDetailPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root slot plus the 35 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutCoursesDetailPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (com.ruffian.library.widget.RLinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.bralatec.lib_base.view.SlidingScaleTabLayout) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[34]
            , (com.ruffian.library.widget.RTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (com.ruffian.library.widget.RTextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.bralatec.module_study.view.CourseVideoView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[30]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag only served to find it during mapping, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
