/*
 * Base binding for the publish_item_mention layout. Its static factories inflate that layout, or
 * bind a view already inflated from it, using the default DataBindingComponent.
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

public abstract class PublishItemMentionBinding extends ViewDataBinding {
    protected PublishItemMentionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PublishItemMentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot says whether the new view joins it.
        return ViewDataBinding.<PublishItemMentionBinding>inflateInternal(inflater, R.layout.publish_item_mention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishItemMentionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null root means the view is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    public static PublishItemMentionBinding bind(@NonNull View view) {
        // Only for views inflated from publish_item_mention, since the found binding is cast to
        // this type.
        return (PublishItemMentionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_item_mention);
    }
}
