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
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationQuotaDeficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationQuotaDeficiencyBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_quota_deficiency, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemGptConversationQuotaDeficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationQuotaDeficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationQuotaDeficiencyBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_quota_deficiency, null, false, component);
    }

    public static LayoutItemGptConversationQuotaDeficiencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemGptConversationQuotaDeficiencyBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemGptConversationQuotaDeficiencyBinding)bind(component, view, R.layout.layout_item_gpt_conversation_quota_deficiency);
    }
}
