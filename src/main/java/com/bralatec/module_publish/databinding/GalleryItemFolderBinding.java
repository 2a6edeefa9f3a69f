/*
 * Declares the folder-row binding's two bindable variables, a GalleryFolder and the
 * GalleryFolderPicker that handles taps, together with the inflate and bind entry points for
 * gallery_item_folder. Setters are abstract so the implementing class can mark each variable dirty
 * and schedule a rebind. Getters just read the stored fields.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_base.bean.gallery.GalleryFolder;
import com.bralatec.lib_gallery.ui.GalleryFolderPicker;
import com.bralatec.module_publish.R;

public abstract class GalleryItemFolderBinding extends ViewDataBinding {
    /**
     * Assigning these fields directly skips the dirty flags and rebind that the setters perform,
     * so the views would keep their old values.
     */
    @Bindable
    protected GalleryFolder mIt;

    @Bindable
    protected GalleryFolderPicker mVm;

    protected GalleryItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIt(@Nullable GalleryFolder It);

    @Nullable
    public GalleryFolder getIt() {
        // Null until setIt is called, and also when null was passed.
        return mIt;
    }

    public abstract void setVm(@Nullable GalleryFolderPicker Vm);

    @Nullable
    public GalleryFolderPicker getVm() {
        return mVm;
    }

    @NonNull
    public static GalleryItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GalleryItemFolderBinding>inflateInternal(inflater, R.layout.gallery_item_folder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryItemFolderBinding bind(@NonNull View view) {
        return (GalleryItemFolderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery_item_folder);
    }
}
