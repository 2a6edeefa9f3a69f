/*
 * Binds the room-detail screen's view tree to typed fields and has no data expressions to
 * evaluate. The public constructor walks the inflated tree once through mapBindings, which fills a
 * 30-slot array: slot 0 holds the root and slots 1 to 29 come from the id table below. The private
 * constructor casts those slots and hands them to the superclass, clears the root's tag, records
 * itself on the root and schedules a first pass. mDirtyFlags, guarded by this object's lock, is
 * the only state shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.bralatec.module_video.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_video.R;

public class VideoActivityRoomDetailBindingImpl extends VideoActivityRoomDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_video_detail_title, 1);
        sViewsWithIds.put(R.id.layout_title_bar, 2);
        sViewsWithIds.put(R.id.iv_video_detail_nav_back, 3);
        sViewsWithIds.put(R.id.tv_video_detail_title, 4);
        sViewsWithIds.put(R.id.tv_video_detail_subtitle, 5);
        sViewsWithIds.put(R.id.iv_video_detail_more, 6);
        sViewsWithIds.put(R.id.layout_container_parent, 7);
        sViewsWithIds.put(R.id.video_view_player_grand, 8);
        sViewsWithIds.put(R.id.video_view_player_parent, 9);
        sViewsWithIds.put(R.id.video_view_player, 10);
        sViewsWithIds.put(R.id.tl_video_detail, 11);
        sViewsWithIds.put(R.id.ll_last_episode, 12);
        sViewsWithIds.put(R.id.iv_last_episode, 13);
        sViewsWithIds.put(R.id.ll_play_next, 14);
        sViewsWithIds.put(R.id.iv_play_next, 15);
        sViewsWithIds.put(R.id.vp_room_detail_content_wrapper, 16);
        sViewsWithIds.put(R.id.vp2_room_detail, 17);
        sViewsWithIds.put(R.id.layout_related_chat_group_parent, 18);
        sViewsWithIds.put(R.id.layout_chat_group_root, 19);
        sViewsWithIds.put(R.id.iv_title_close, 20);
        sViewsWithIds.put(R.id.iv_chat_group_cover, 21);
        sViewsWithIds.put(R.id.iv_chat_group_coverCover, 22);
        sViewsWithIds.put(R.id.tv_chat_group_title, 23);
        sViewsWithIds.put(R.id.layout_chat_group_users, 24);
        sViewsWithIds.put(R.id.iv_group_user_1, 25);
        sViewsWithIds.put(R.id.iv_group_user_2, 26);
        sViewsWithIds.put(R.id.iv_group_user_3, 27);
        sViewsWithIds.put(R.id.tv_action_join_chat_group, 28);
        sViewsWithIds.put(R.id.tv_layout_group_ad_title, 29);
    }

    public VideoActivityRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 30 is the highest slot, 29, plus one for the root at slot 0; it must grow
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VideoActivityRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the second is slot 21
        // and the root, slot 0, is the sixteenth, so reordering either list silently swaps views
        // between fields.
        super(bindingComponent, root, 0
            , (com.bralatec.lib_common.widget.BackgroundFrameLayout) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.ruffian.library.widget.RImageView) bindings[25]
            , (com.ruffian.library.widget.RImageView) bindings[26]
            , (com.ruffian.library.widget.RImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (com.bralatec.module_video.widget.ResizeLinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[12]
            , (com.ruffian.library.widget.RLinearLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayoutEx) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.bralatec.lib_player.player.VideoView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.viewpager2.widget.MyViewPager2) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            );
        // The root's plain tag was only needed while mapping the tree; it is cleared before
        // setRootTag records this binding on the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it marks everything stale, and
                // requestRebind schedules executeBindings rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value, so a fresh binding
            // reports pending work until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id, known or not, gets
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change notice ever
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
