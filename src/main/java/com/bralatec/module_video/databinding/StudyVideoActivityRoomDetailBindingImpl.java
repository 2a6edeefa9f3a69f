/*
 * Concrete binding for the study room detail layout. Static tables map view ids and the included
 * layout to slot numbers. mapBindings walks the view tree once to fill a 21-slot array, and the
 * constructor casts those slots into the parent class's fields. The layout declares no variables;
 * its one observed field is the included talk-goods binding. When that child is invalidated, a
 * dirty bit is set, and executeBindings then runs the child's pending bindings. mDirtyFlags is
 * read and written under synchronized(this) in each method shown.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.BR;

public class StudyVideoActivityRoomDetailBindingImpl extends StudyVideoActivityRoomDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the number of slots, indexed 0 to 20, and must equal the count given to
        // mapBindings. Slot 1 holds the include container, and the included binding lands in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_study_room_talk_good"},
            new int[] {2},
            new int[] {com.bralatec.module_video.R.layout.layout_study_room_talk_good});
        // Maps each view id to its slot, 3 through 20, for views that mapBindings locates by id
        // rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_video.R.id.fl_video_detail_title, 3);
        sViewsWithIds.put(com.bralatec.module_video.R.id.layout_title_bar, 4);
        sViewsWithIds.put(com.bralatec.module_video.R.id.iv_video_detail_nav_back, 5);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_video_detail_title, 6);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_video_detail_subtitle, 7);
        sViewsWithIds.put(com.bralatec.module_video.R.id.iv_video_detail_more, 8);
        sViewsWithIds.put(com.bralatec.module_video.R.id.layout_container_parent, 9);
        sViewsWithIds.put(com.bralatec.module_video.R.id.video_view_player_grand, 10);
        sViewsWithIds.put(com.bralatec.module_video.R.id.video_view_player_parent, 11);
        sViewsWithIds.put(com.bralatec.module_video.R.id.video_view_player, 12);
        sViewsWithIds.put(com.bralatec.module_video.R.id.layoutMembersAndTabRoot, 13);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tl_video_detail, 14);
        sViewsWithIds.put(com.bralatec.module_video.R.id.layoutMembers, 15);
        sViewsWithIds.put(com.bralatec.module_video.R.id.imIvAdmin, 16);
        sViewsWithIds.put(com.bralatec.module_video.R.id.imIvUser1, 17);
        sViewsWithIds.put(com.bralatec.module_video.R.id.imIvUser2, 18);
        sViewsWithIds.put(com.bralatec.module_video.R.id.imTvUserCount, 19);
        sViewsWithIds.put(com.bralatec.module_video.R.id.vp2_room_detail, 20);
    }
    /**
     * The FrameLayout in slot 1 that wraps the include. It is kept here because the parent class
     * has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public StudyVideoActivityRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the filled slot array that the
        // private constructor below consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StudyVideoActivityRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the included binding, observed as local field id 0. The
        // casts follow the parent constructor's parameter order, not slot order; for example,
        // layoutRoot comes from slot 0 and the nested binding from slot 2.
        super(bindingComponent, root, 1
            , (com.bralatec.lib_common.widget.BackgroundFrameLayout) bindings[3]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[16]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[17]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[18]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[0]
            , (com.bralatec.module_video.databinding.LayoutStudyRoomTalkGoodBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayoutEx) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.bralatec.module_video.widget.VideoViewEx) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.viewpager2.widget.MyViewPager2) bindings[20]
            );
        // The root and slot-1 views were found through their binding tags, which are cleared once
        // lookup is done.
        this.layoutRoot.setTag(null);
        // Registers the child binding with this one, so its changes and rebinds go through the
        // outer binding.
        setContainedBinding(this.layoutStudyTalkGoods);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, listed as "null" in the mapping below. The child is invalidated
                // separately because this flag covers only this binding's own state.
                mDirtyFlags = 0x2L;
        }
        layoutStudyTalkGoods.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty flag or the child reports pending
        // bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStudyTalkGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes lifecycle-aware data with the same owner as
        // this one.
        layoutStudyTalkGoods.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included talk-goods binding, the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStudyTalkGoods((com.bralatec.module_video.databinding.LayoutStudyRoomTalkGoodBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStudyTalkGoods(com.bralatec.module_video.databinding.LayoutStudyRoomTalkGoodBinding LayoutStudyTalkGoods, int fieldId) {
        // Only BR._all, meaning the whole child was invalidated, sets flag 0x1 and reports a
        // change. Any other field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during execution
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStudyTalkGoods);
    }
    /**
     * Starts with all bits set, then the constructor's invalidateAll call overwrites it with 0x2.
     * Bit 0 is set later by onChangeLayoutStudyTalkGoods.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutStudyTalkGoods
        flag 1 (0x2L): null
    flag mapping end*/
}
