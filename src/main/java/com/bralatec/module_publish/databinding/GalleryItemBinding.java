/*
 * Typed binding for the gallery_item layout, created by inflation or by binding an inflated view,
 * both through DataBindingUtil's default component. It declares no views or variables beyond
 * ViewDataBinding.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.R;

public abstract class GalleryItemBinding extends ViewDataBinding {
    protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root; otherwise root, when given,
        // only supplies layout parameters.
        return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryItemBinding bind(@NonNull View view) {
        // view must be the root of a gallery_item layout.
        return (GalleryItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery_item);
    }
}
