/*
 * Inflates or binds the dynamic_topic_recyler_item_room layout through AndroidX data binding,
 * always with the default binding component. The inflate overloads create a new view; bind wraps
 * one that already exists.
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

public abstract class DynamicTopicRecylerItemRoomBinding extends ViewDataBinding {
    protected DynamicTopicRecylerItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Hands the observable field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicTopicRecylerItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<DynamicTopicRecylerItemRoomBinding>inflateInternal(inflater, R.layout.dynamic_topic_recyler_item_room, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicRecylerItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static DynamicTopicRecylerItemRoomBinding bind(@NonNull View view) {
        // Binds the view using this layout's id and casts the result to this type.
        return (DynamicTopicRecylerItemRoomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_topic_recyler_item_room);
    }
}
