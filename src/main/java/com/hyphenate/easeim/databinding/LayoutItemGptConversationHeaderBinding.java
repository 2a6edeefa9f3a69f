package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class LayoutItemGptConversationHeaderBinding extends ViewDataBinding {
    protected LayoutItemGptConversationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationHeaderBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationHeaderBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_header, null, false, component);
    }

    public static LayoutItemGptConversationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemGptConversationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemGptConversationHeaderBinding)bind(component, view, R.layout.layout_item_gpt_conversation_header);
    }
}
