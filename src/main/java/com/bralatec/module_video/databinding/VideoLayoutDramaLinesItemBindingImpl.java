/*
 * Ties the drama lines item's LinearLayout root to a binding that has no variables to push into
 * views. The private constructor takes the one-entry array from mapBindings, clears the root's tag
 * and registers the binding on the root. It then marks the binding dirty, so one rebind is queued,
 * and that rebind only clears the dirty flag.
 */
package com.bralatec.module_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoLayoutDramaLinesItemBindingImpl extends VideoLayoutDramaLinesItemBinding {
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoLayoutDramaLinesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private VideoLayoutDramaLinesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // never triggers a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Narrowed to 0x1 by invalidateAll during construction; it becomes zero only in
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
