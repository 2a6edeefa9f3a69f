/*
 * Binding type for the GPT conversation question row layout; callers get only its root view, since
 * no child is exposed. Build it by inflating the layout, with or without a parent, or by wrapping
 * an existing root of it.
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

public abstract class LayoutItemGptConversationQuestionBinding extends ViewDataBinding {
    protected LayoutItemGptConversationQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemGptConversationQuestionBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_question, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemGptConversationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false means the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static LayoutItemGptConversationQuestionBinding bind(@NonNull View view) {
        // The layout id fixes which binding is built for the view.
        return (LayoutItemGptConversationQuestionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_gpt_conversation_question);
    }
}
