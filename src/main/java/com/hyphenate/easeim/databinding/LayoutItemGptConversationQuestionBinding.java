package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class LayoutItemGptConversationQuestionBinding extends ViewDataBinding {
    protected LayoutItemGptConversationQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationQuestionBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_question, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemGptConversationQuestionBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_question, null, false, component);
    }

    public static LayoutItemGptConversationQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemGptConversationQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemGptConversationQuestionBinding)bind(component, view, R.layout.layout_item_gpt_conversation_question);
    }
}
