/*
 * Inflates or binds the dynamic_topic_include_moment_item_top layout through AndroidX data
 * binding, always using the default binding component. The inflate overloads create a new view;
 * bind wraps a view that has already been inflated.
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

public abstract class DynamicTopicIncludeMomentItemTopBinding extends ViewDataBinding {
    protected DynamicTopicIncludeMomentItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The observable field count is handed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot decide whether the inflated view ends up added to a parent; a null
        // root is allowed.
        return ViewDataBinding.<DynamicTopicIncludeMomentItemTopBinding>inflateInternal(inflater, R.layout.dynamic_topic_include_moment_item_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, giving a detached view.
        return inflate(inflater, null, false);
    }

    public static DynamicTopicIncludeMomentItemTopBinding bind(@NonNull View view) {
        // Binds the given view with this layout's id and casts the result to this type.
        return (DynamicTopicIncludeMomentItemTopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_topic_include_moment_item_top);
    }
}
