/*
 * Concrete binding for the video_activity_drama_detail screen. A static id map assigns thirteen
 * child views to slots 1 to 13, including a title bar FrameLayout, several ImageViews, three
 * RLinearLayout rows, a TabLayout, a title TextView, a lib_player VideoView and a ViewPager2.
 * mapBindings fills a fourteen-slot array with the root FrameLayout at slot 0. The private
 * constructor casts every slot into the parent's fields in numeric order, records the binding on
 * the root and requests a first pass. With no variables or observed fields, passes only toggle one
 * dirty bit.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoActivityDramaDetailBindingImpl extends VideoActivityDramaDetailBinding {

    /**
     * Always null here because the layout includes no other binding layouts; it is still passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these put calls, 1 to 13. Slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_video.R.id.flVideoDetailTitle, 1);
        sViewsWithIds.put(com.bralatec.module_video.R.id.ivActionReward, 2);
        sViewsWithIds.put(com.bralatec.module_video.R.id.ivLastEpisode, 3);
        sViewsWithIds.put(com.bralatec.module_video.R.id.ivPlayNext, 4);
        sViewsWithIds.put(com.bralatec.module_video.R.id.ivVideoDetailMore, 5);
        sViewsWithIds.put(com.bralatec.module_video.R.id.ivVideoDetailNavBack, 6);
        sViewsWithIds.put(com.bralatec.module_video.R.id.layoutActionReward, 7);
        sViewsWithIds.put(com.bralatec.module_video.R.id.llLastEpisode, 8);
        sViewsWithIds.put(com.bralatec.module_video.R.id.llPlayNext, 9);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tlVideoDetail, 10);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tvVideoDetailTitle, 11);
        sViewsWithIds.put(com.bralatec.module_video.R.id.videoViewPlayer, 12);
        sViewsWithIds.put(com.bralatec.module_video.R.id.vp2DramaDetail, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoActivityDramaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the thirteen ids above; sIncludes is passed as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private VideoActivityDramaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 13 are passed in ascending order, so each cast must match the type of the
        // view with that id. For example, slot 7 (layoutActionReward) is cast to RLinearLayout and
        // slot 12 (videoViewPlayer) to VideoView. A mismatch between layout and cast fails with
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[7]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.bralatec.lib_player.player.VideoView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The plain tag is cleared first; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, 0x1, under the lock; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set; the lock is released before false is returned.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The screen has no variables, so any id is accepted and the method reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with 0 local fields, so nothing is observed and this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll resets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
