/*
 * Maps the drama fragment's views into the five fields of its abstract parent and carries no data
 * expressions. mapBindings fills a 5-slot array with the SmartRefreshLayout root at slot 0 and the
 * ids below at slots 1 to 4; the private constructor casts them into place, records itself on the
 * root and queues a first pass. mDirtyFlags, read and written under this object's lock, is the
 * only mutable state.
 */
package com.bralatec.module_video.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_video.R;

public class VideoFragmentDramaBindingImpl extends VideoFragmentDramaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the bindings indices used in the constructor, for example
        // the tab bar at 3.
        sViewsWithIds.put(R.id.ll_video_top, 1);
        sViewsWithIds.put(R.id.iv_video_nav_back, 2);
        sViewsWithIds.put(R.id.tb_video_top_nav, 3);
        sViewsWithIds.put(R.id.vp2_video_watch_film, 4);
    }

    public VideoFragmentDramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoFragmentDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parent order is back button, top bar, root, tabs, pager, so slot 0 is passed third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.MyViewPager2) bindings[4]
            );
        // Clears the root's mapping-time tag before the binding records itself there.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since there are no variables; requestRebind defers the
                // actual pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted with true and nothing is kept, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no expressions exist to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
