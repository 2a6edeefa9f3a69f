/*
 * Ties the photo detail layout to a binding type. The static methods either inflate that layout or
 * wrap an already inflated view, and DynamicActivityPhotoDetailBindingImpl holds the actual root
 * view.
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

public abstract class DynamicActivityPhotoDetailBinding extends ViewDataBinding {
    protected DynamicActivityPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is passed along, so callers never supply one.
        return ViewDataBinding.<DynamicActivityPhotoDetailBinding>inflateInternal(inflater, R.layout.dynamic_activity_photo_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the view unattached, so no parent layout
        // params are applied to it.
        return inflate(inflater, null, false);
    }

    public static DynamicActivityPhotoDetailBinding bind(@NonNull View view) {
        // The view must have been inflated from dynamic_activity_photo_detail; the layout id is
        // passed so the lookup can match it.
        return (DynamicActivityPhotoDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_activity_photo_detail);
    }
}
