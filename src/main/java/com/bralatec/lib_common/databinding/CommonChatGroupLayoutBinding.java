/*
 * Wraps the common_chat_group_layout layout in a data-binding type that exposes no child views, so
 * callers reach only its root. inflate builds the view tree and the binding in one step, and bind
 * wraps a tree that already exists.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.R;

public abstract class CommonChatGroupLayoutBinding extends ViewDataBinding {
    /**
     * The local field count goes straight to the base class, which uses it to size its tracking of
     * observable fields; the subclass passes zero.
     */
    protected CommonChatGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonChatGroupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates and binds in one call through the default binding component; when attachToRoot
        // is false, root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<CommonChatGroupLayoutBinding>inflateInternal(inflater, R.layout.common_chat_group_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonChatGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes have nothing to resolve against, and the
        // view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static CommonChatGroupLayoutBinding bind(@NonNull View view) {
        return (CommonChatGroupLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_chat_group_layout);
    }
}
