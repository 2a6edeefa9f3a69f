/*
 * Concrete binding for the film detail layout. A static id map places nine child views in slots 1
 * to 9, and mapBindings fills a ten-slot array whose slot 0 is the root LinearLayout. The private
 * constructor casts each slot into the parent's fields in ascending order, tags the root and calls
 * invalidateAll. No variables or observed fields exist, so a pass only clears the single dirty
 * bit.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoActivityFilmDetailShadow1BindingImpl extends VideoActivityFilmDetailShadow1Binding {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered in put order. For example, tv_film_detail_score goes to slot 5 and
        // video_view_film to slot 9. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_video.R.id.fl_film_comment, 1);
        sViewsWithIds.put(com.bralatec.module_video.R.id.iv_film_detail_back, 2);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_detail_director, 3);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_detail_name, 4);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_detail_score, 5);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_detail_summary, 6);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_detail_title, 7);
        sViewsWithIds.put(com.bralatec.module_video.R.id.tv_film_watch_together, 8);
        sViewsWithIds.put(com.bralatec.module_video.R.id.video_view_film, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoActivityFilmDetailShadow1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root plus nine ids, and no includes are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private VideoActivityFilmDetailShadow1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run from slot 1 to slot 9 in the parent's parameter order. Six of these are
        // TextViews, so a swap among slots 3 to 8 would not fail a cast but would bind the wrong
        // text view to a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.bralatec.lib_player.player.VideoView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag 0x1 under the lock, and requestRebind then schedules the pass
            // that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted without storing anything, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with 0 local fields, so no observed change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass; none of the nine views is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins at -1 (all bits set), so hasPendingBindings reports true. The constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
