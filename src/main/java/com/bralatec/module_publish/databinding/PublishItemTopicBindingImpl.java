/*
 * Binds three variables, checked, index and it, to a number text, a name text and a mark image.
 * Each setter stores its value, raises its own dirty bit (checked 0x1, index 0x2, it 0x4) and
 * requests a rebind; invalidateAll raises 0x8. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose mask includes a raised bit. Every mask also holds 0x8,
 * so a full invalidation refreshes every view.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_publish.BR;

/**
 * A hot topic row: its place in the list (index + 1), "#name", and the picked mark shown, with the
 * name in the accent colour, when checked.
 */
public class PublishItemTopicBindingImpl extends PublishItemTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public PublishItemTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout in slot 0 and the three bound children in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublishItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every view mask in executeBindings, so the next pass sets all
                // three views.
                mDirtyFlags = 0x8L;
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
        // checked and index are unboxed into primitive setters, so null for either throws
        // NullPointerException. A value of the wrong type throws ClassCastException, while it may
        // be null.
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((Integer) variable);
        }
        else if (BR.it == variableId) {
            setIt((com.bralatec.lib_base.bean.label.SearchLabelEntity) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Dirty bits from several setter calls accumulate until the next executeBindings takes
        // them together.
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    public void setIt(@Nullable com.bralatec.lib_base.bean.label.SearchLabelEntity It) {
        this.mIt = It;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.it);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during the view
        // updates marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setIndex(2) raises 0x2, and 0x2 & 0xa is non-zero, so the number text
        // becomes "3"; a change to checked alone (0x1) skips this.
        if ((dirtyFlags & 0xaL) != 0) {
            mboundView1.setText(String.valueOf(mIndex + 1));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null it clears the name text; a null name on a non-null it would show as "#null".
            mboundView2.setText(mIt == null ? null : "#" + mIt.getName());
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Checked rows take the first colour and show the mark; otherwise GONE removes the
            // mark from the layout.
            mboundView2.setTextColor(mChecked ? 0xFFFF7385 : 0xFF333333);
            mboundView3.setVisibility(mChecked ? View.VISIBLE : View.GONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
