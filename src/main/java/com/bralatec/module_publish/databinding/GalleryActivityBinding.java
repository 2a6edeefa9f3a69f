/*
 * Typed binding for the gallery_activity layout, reached by inflating the layout or by binding to
 * its existing root view through DataBindingUtil's default component. It adds no views or
 * variables to ViewDataBinding.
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

public abstract class GalleryActivityBinding extends ViewDataBinding {
    protected GalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GalleryActivityBinding>inflateInternal(inflater, R.layout.gallery_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the layout's root is returned detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static GalleryActivityBinding bind(@NonNull View view) {
        // Expects the root view of a gallery_activity layout.
        return (GalleryActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery_activity);
    }
}
