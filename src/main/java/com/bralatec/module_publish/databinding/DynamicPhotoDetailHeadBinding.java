/*
 * Typed binding for the dynamic_photo_detail_head layout, built either by inflating through the
 * library with the default DataBindingComponent or by wrapping an existing root view with bind.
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

public abstract class DynamicPhotoDetailHeadBinding extends ViewDataBinding {
    protected DynamicPhotoDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * params.
     */
    @NonNull
    public static DynamicPhotoDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DynamicPhotoDetailHeadBinding>inflateInternal(inflater, R.layout.dynamic_photo_detail_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand for a null parent and attachToRoot false, giving a detached view.
     */
    @NonNull
    public static DynamicPhotoDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of dynamic_photo_detail_head for the cast to this type to succeed.
     */
    public static DynamicPhotoDetailHeadBinding bind(@NonNull View view) {
        return (DynamicPhotoDetailHeadBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_photo_detail_head);
    }
}
