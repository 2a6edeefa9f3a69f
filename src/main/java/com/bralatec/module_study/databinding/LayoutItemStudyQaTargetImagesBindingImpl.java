/*
 * Concrete binding for the QA target-with-images item. One tree walk places the root and nine
 * id-bearing views into an array. The constructor then reorders that array into the parent's
 * parameter order. The layout has no variables or expressions, so rebinding only sets and clears a
 * single dirty bit.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_study.R;

public class LayoutItemStudyQaTargetImagesBindingImpl extends LayoutItemStudyQaTargetImagesBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot, with the root at 0. Slots follow layout order: avatar,
     * text, container, then each item container followed by its image.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_avatar, 1);
        sViewsWithIds.put(R.id.tv_msg_content, 2);
        sViewsWithIds.put(R.id.layout_msg_target_container, 3);
        sViewsWithIds.put(R.id.layout_msg_target_item_container1, 4);
        sViewsWithIds.put(R.id.iv_msg_target_item_image1, 5);
        sViewsWithIds.put(R.id.layout_msg_target_item_container2, 6);
        sViewsWithIds.put(R.id.iv_msg_target_item_image2, 7);
        sViewsWithIds.put(R.id.layout_msg_target_item_container3, 8);
        sViewsWithIds.put(R.id.iv_msg_target_item_image3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemStudyQaTargetImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemStudyQaTargetImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by id, not by position. For example, ivMsgTargetItemImage1 is the first
        // argument but comes from bindings[5], because iv_msg_target_item_image1 maps to 5. Its
        // container comes from 4, the one listed just before it.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (com.ruffian.library.widget.RImageView) bindings[7]
            , (com.ruffian.library.widget.RImageView) bindings[9]
            , (com.ruffian.library.widget.RImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.bralatec.lib_common.widget.SimpleEqualFrameLayout) bindings[4]
            , (com.bralatec.lib_common.widget.SimpleEqualFrameLayout) bindings[6]
            , (com.bralatec.lib_common.widget.SimpleEqualFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1L is the only flag used; nonzero means a rebind is pending.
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
        // Nothing is declared to bind, so the value is dropped and true is returned for any id.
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
            // Clearing the flag is the whole binding pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
