/*
 * Binding type for the GPT conversation quota deficiency row layout, which exposes no child views,
 * only its root. It is produced by inflating that layout or by binding a view already inflated
 * from it.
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

public abstract class LayoutItemGptConversationQuotaDeficiencyBinding extends ViewDataBinding {
    protected LayoutItemGptConversationQuotaDeficiencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationQuotaDeficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is null, attachToRoot has nothing to attach to and the new view comes back
        // detached.
        return ViewDataBinding.<LayoutItemGptConversationQuotaDeficiencyBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_quota_deficiency, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGptConversationQuotaDeficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemGptConversationQuotaDeficiencyBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view should be this layout's root.
        return (LayoutItemGptConversationQuotaDeficiencyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_gpt_conversation_quota_deficiency);
    }
}
