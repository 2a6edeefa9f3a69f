/*
 * Base binding for the publish_item_topic2 layout. Its static factories inflate the layout, or
 * wrap a view already inflated from it, through the default DataBindingComponent.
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

public abstract class PublishItemTopic2Binding extends ViewDataBinding {
    protected PublishItemTopic2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PublishItemTopic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return ViewDataBinding.<PublishItemTopic2Binding>inflateInternal(inflater, R.layout.publish_item_topic2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishItemTopic2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null root leaves the view detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static PublishItemTopic2Binding bind(@NonNull View view) {
        // The view must come from publish_item_topic2, since the result is cast to this type.
        return (PublishItemTopic2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_item_topic2);
    }
}
