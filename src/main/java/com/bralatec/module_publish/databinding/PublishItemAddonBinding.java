/*
 * Base binding for the publish_item_addon layout. Its static factories either inflate that layout
 * or wrap an already inflated view, both through the default DataBindingComponent.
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

public abstract class PublishItemAddonBinding extends ViewDataBinding {
    protected PublishItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PublishItemAddonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<PublishItemAddonBinding>inflateInternal(inflater, R.layout.publish_item_addon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root, the view gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static PublishItemAddonBinding bind(@NonNull View view) {
        // The view must have been inflated from publish_item_addon, since the result is cast to
        // this type.
        return (PublishItemAddonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_item_addon);
    }
}
