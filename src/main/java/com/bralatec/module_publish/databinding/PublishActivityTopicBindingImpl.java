/*
 * Collects the layout's views into an array, with index 0 for the root FrameLayout and indices 1
 * to 16 for the views listed in sViewsWithIds. Slots 1 to 16 are handed to the base constructor.
 * No expressions are bound, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears one bit.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PublishActivityTopicBindingImpl extends PublishActivityTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // indices read in the constructor; for example, etSearch is stored at 2 and read as
        // bindings[2] cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_publish.R.id.commentParent, 1);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.etSearch, 2);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.llSelected, 3);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.neterror, 4);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishBottomChangeParent, 5);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishBtnAddLabel, 6);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishHotLayout, 7);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishHotSearchTitle, 8);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicHotList, 9);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicPickedList, 10);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicReload, 11);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicSearchLayout, 12);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicSearchRecycler, 13);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publishTopicSearchState, 14);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.tvSelected, 15);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.widgetTopBar, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PublishActivityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots, the root at 0 plus the sixteen ids above, so the largest slot, 16,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PublishActivityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The casts follow slot order, so a slot holding a view of
        // another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view held at slot 0 before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; callers check only whether any bit is set, not which
                // one.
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
            // Returns true for every id and stores nothing; no field exists to hold a variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written here; the sixteen views are left for callers to drive through the
            // public fields.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
