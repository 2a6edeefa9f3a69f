/*
 * Binding type for the GPT conversation loading row layout, exposing only its root view. It is
 * made either by inflating the layout or by wrapping a root that was already inflated from it.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class LayoutItemGptConversationLoadingBinding extends ViewDataBinding {
    protected LayoutItemGptConversationLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent, when not null, supplies layout params for the root; the root is added to it
        // only when attachToRoot is true.
        return ViewDataBinding.<LayoutItemGptConversationLoadingBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGptConversationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemGptConversationLoadingBinding bind(@NonNull View view) {
        // Uses the default binding component, as both inflate paths do.
        return (LayoutItemGptConversationLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_gpt_conversation_loading);
    }
}
