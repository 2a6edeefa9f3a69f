/*
 * Maps the collect-drama item's views into the nine fields of its abstract parent and evaluates no
 * expressions. mapBindings fills a 10-slot array: slot 0 is the LinearLayout root and slots 1 to 9
 * come from the id table below. The private constructor casts them into the parent's fields, keeps
 * the root in its own field, records itself on the root and queues a first pass, with mDirtyFlags
 * under this object's lock as the only mutable state.
 */
package com.bralatec.module_video.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_video.R;

public class VideoLayoutItemCollectDramaBindingImpl extends VideoLayoutItemCollectDramaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the bindings indices in the constructor, for example the
        // recycler at 7 and the hint at 9.
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.layout_action_expand_or_collapse, 2);
        sViewsWithIds.put(R.id.tv_action_expand_or_collapse, 3);
        sViewsWithIds.put(R.id.iv_action_expand_or_collapse, 4);
        sViewsWithIds.put(R.id.tvCollectMore, 5);
        sViewsWithIds.put(R.id.layout_content_container, 6);
        sViewsWithIds.put(R.id.rvCollectDrama, 7);
        sViewsWithIds.put(R.id.llEmptyLayout, 8);
        sViewsWithIds.put(R.id.tvHint, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoLayoutItemCollectDramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is one root slot plus the nine ids in the table; it must grow with every added id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoLayoutItemCollectDramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Parent order starts with the arrow icon, slot 4, then the action row, slot 2, so the
        // argument list does not follow slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.bralatec.lib_common.widget.FixedRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // The root is not one of the parent's fields, so it is kept here, where its mapping-time
        // tag is cleared before setRootTag records this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything; requestRebind schedules the pass rather than
                // running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new binding starts with every bit set, so it reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id gets true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no watched fields and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since nothing is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
