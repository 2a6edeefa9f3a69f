/*
 * Binding type for the GPT conversation reply loading row layout, giving access to the root view
 * only. Instances come from inflating that layout, optionally into a parent, or from binding an
 * already inflated root of it.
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

public abstract class LayoutItemGptConversationReplyLoadingBinding extends ViewDataBinding {
    protected LayoutItemGptConversationReplyLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationReplyLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemGptConversationReplyLoadingBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_reply_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGptConversationReplyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static LayoutItemGptConversationReplyLoadingBinding bind(@NonNull View view) {
        // The default component may be null; the layout id picks the binding class.
        return (LayoutItemGptConversationReplyLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_gpt_conversation_reply_loading);
    }
}
