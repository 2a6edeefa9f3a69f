/*
 * Builds the series item V4 binding from an inflated tree. An id-to-slot table lets mapBindings
 * gather the FrameLayout root plus five id-bearing views into a six-slot array. The constructor
 * casts each slot into the matching base-class field. No data is bound, so a rebind only clears
 * the dirty flag.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoFragmentDramaSeriesItemV4BindingImpl extends VideoFragmentDramaSeriesItemV4Binding {
    /**
     * Key is a view id and value is its slot. Ids fill slots 1 to 5 because slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, recycler_view lands in slot 1 and rv_video_drama_series_item in slot 4,
        // which keeps the two RecyclerViews apart.
        sViewsWithIds.put(com.bralatec.module_video.R.id.recycler_view, 1);
        sViewsWithIds.put(com.bralatec.module_video.R.id.refresh_drama, 2);
        sViewsWithIds.put(com.bralatec.module_video.R.id.refresh_slide_layout, 3);
        sViewsWithIds.put(com.bralatec.module_video.R.id.rv_video_drama_series_item, 4);
        sViewsWithIds.put(com.bralatec.module_video.R.id.search_snippet_recommend_parent, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoFragmentDramaSeriesItemV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids. There are no includes, so that argument is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VideoFragmentDramaSeriesItemV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view at that id has the declared type. A different class there,
        // for instance a plain layout in place of the RefreshSlideLayout, throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.bralatec.lib_common.widget.RefreshSlideLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The marker tag used for layout lookup is cleared, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks everything dirty; requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as every write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, because the count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initializers run before the constructor body, so this all-ones value soon becomes 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
