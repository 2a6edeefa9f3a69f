/*
 * Keeps the folder and picker variables in fields and records which of them changed as bits in
 * mDirtyFlags. On the next rebind pass it pushes only the affected values into the row's four
 * views. Bit 0x1 marks the folder, 0x2 the picker and 0x4 a full invalidation. executeBindings
 * masks a snapshot of these bits to choose which views to refresh.
 */
package com.bralatec.module_publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_publish.BR;

/**
 * A folder row of the folder picker: its name ("全部" for all items), how many items it holds and
 * the mark on the folder shown; a tap hands the folder to the picker.
 */
public class GalleryItemFolderBindingImpl extends GalleryItemFolderBinding {

    /**
     * Both are null: the four views are located through their binding tags alone, with no included
     * layouts and no views held only by id.
     */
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

    public GalleryItemFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GalleryItemFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Sets only the 0x4 bit, which falls inside both masks tested in executeBindings,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Ids other than it and vm return false, so the caller learns the variable does not belong
        // to this layout.
        if (BR.it == variableId) {
            setIt((com.bralatec.lib_base.bean.gallery.GalleryFolder) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.bralatec.lib_gallery.ui.GalleryFolderPicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIt(@Nullable com.bralatec.lib_base.bean.gallery.GalleryFolder It) {
        this.mIt = It;
        synchronized(this) {
            // ORs its bit into the flags, so several setter calls before one rebind merge into a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.it);
        super.requestRebind();
    }

    public void setVm(@Nullable com.bralatec.lib_gallery.ui.GalleryFolderPicker Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter running during binding leaves
            // its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bralatec.lib_base.bean.gallery.GalleryFolder it = mIt;
        com.bralatec.lib_gallery.ui.GalleryFolderPicker vm = mVm;
        // 0x5 means the folder changed or everything was invalidated. After only setVm the flags
        // are 0x2, 0x2 & 0x5 is 0, and the text and mark are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A folder with a null name shows the gallery_all string; a null folder clears the
            // text.
            mboundView1.setText(it == null ? null : it.name == null ? mboundView1.getContext().getString(com.bralatec.module_publish.R.string.gallery_all) : it.name);
            // A folder with 12 items shows "(12)"; a null folder or null item list clears the
            // text.
            mboundView2.setText(it == null || it.items == null ? null : "(" + it.items.size() + ")");
            mboundView3.setVisibility(it != null && it.selected ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The listener is null until both variables are set. The lambda captures the current
            // folder and picker, so a change to either (both bits lie within 0x7) replaces it.
            mboundView0.setOnClickListener(it == null || vm == null ? null : v -> vm.clickItem(it));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
