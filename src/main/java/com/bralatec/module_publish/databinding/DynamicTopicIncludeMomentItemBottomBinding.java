/*
 * Inflates or binds the dynamic_topic_include_moment_item_bottom layout through AndroidX data
 * binding, always with the default binding component. The two-argument form lets the caller choose
 * a parent and whether to attach, and bind wraps a view that already exists.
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

public abstract class DynamicTopicIncludeMomentItemBottomBinding extends ViewDataBinding {
    /**
     * The number of observable fields the subclass watches is forwarded to ViewDataBinding.
     */
    protected DynamicTopicIncludeMomentItemBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks the layout; a null root leaves the inflated view without parent
        // layout parameters.
        return ViewDataBinding.<DynamicTopicIncludeMomentItemBottomBinding>inflateInternal(inflater, R.layout.dynamic_topic_include_moment_item_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicIncludeMomentItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the view is never attached.
        return inflate(inflater, null, false);
    }

    public static DynamicTopicIncludeMomentItemBottomBinding bind(@NonNull View view) {
        // The library's binding for this layout id is cast to this type before it is returned.
        return (DynamicTopicIncludeMomentItemBottomBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dynamic_topic_include_moment_item_bottom);
    }
}
