/*
 * Resolves the views of the added image or video item and carries one PublishAddon variable. All
 * four public views are found by id rather than through binding expressions, and only the root
 * RelativeLayout comes from tag slot 0. setImageVideo keeps the reference without setting a flag
 * or requesting a rebind, and executeBindings only clears the flags, so this binding writes to no
 * view.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.BR;

public class PublishItemAddedImgVideoBindingImpl extends PublishItemAddedImgVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 4 of the bindings array; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_publish.R.id.parent_item_image, 1);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_additem_imageview, 2);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_additem_remove, 3);
        sViewsWithIds.put(com.bralatec.module_publish.R.id.publish_additem_place_holder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PublishItemAddedImgVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PublishItemAddedImgVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules a pass, which then resets the flags to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.imageVideo is accepted; other ids return false. A value that is not a
        // PublishAddon throws ClassCastException.
        boolean variableSet = true;
        if (BR.imageVideo == variableId) {
            setImageVideo((com.bralatec.module_publish.bean.PublishAddon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageVideo(@Nullable com.bralatec.module_publish.bean.PublishAddon ImageVideo) {
        // Stores the reference only, so getImageVideo returns it while hasPendingBindings is
        // unaffected.
        this.mImageVideo = ImageVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is what makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageVideo
        flag 1 (0x2L): null
    flag mapping end*/
}
