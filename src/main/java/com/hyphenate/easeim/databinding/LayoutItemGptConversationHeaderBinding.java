/*
 * Binding type for the GPT conversation header row layout; it exposes no child views, only the
 * root held by ViewDataBinding. Instances come from inflating that layout or from wrapping a root
 * view already inflated from it.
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

public abstract class LayoutItemGptConversationHeaderBinding extends ViewDataBinding {
    protected LayoutItemGptConversationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemGptConversationHeaderBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGptConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    public static LayoutItemGptConversationHeaderBinding bind(@NonNull View view) {
        // Expects the root view of this layout, since the layout id decides which binding is built
        // for it.
        return (LayoutItemGptConversationHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_gpt_conversation_header);
    }
}
