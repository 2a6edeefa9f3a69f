/*
 * Holds typed references to the three views of the chat question loading item: an RImageView
 * avatar, a TextView error message and a BallPulseView loading indicator. The static inflate
 * overloads inflate layout_item_chat_question_loading, and bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated variants, which call inflateInternal or bind with the layout id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;
import com.ruffian.library.widget.RImageView;
import com.bralatec.lib_common.widget.BallPulseView;

public abstract class LayoutItemChatQuestionLoadingBinding extends ViewDataBinding {
    @NonNull
    public final RImageView ivUserAvatar;
    @NonNull
    public final TextView viewErrorText;
    @NonNull
    public final BallPulseView viewLoading;
    /**
     * A subclass passes in the views it has mapped from the layout. The three final fields never
     * change after construction.
     */
    protected LayoutItemChatQuestionLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, RImageView ivUserAvatar,
        TextView viewErrorText, BallPulseView viewLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserAvatar = ivUserAvatar;
        this.viewErrorText = viewErrorText;
        this.viewLoading = viewLoading;
    }
    @NonNull
    public static LayoutItemChatQuestionLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemChatQuestionLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot flag decides whether the item is added to root or only takes layout
        // params from it. An adapter item would normally pass false.
        return ViewDataBinding.<LayoutItemChatQuestionLoadingBinding>inflateInternal(inflater, R.layout.layout_item_chat_question_loading, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemChatQuestionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemChatQuestionLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so XML layout params on the item's root are not resolved
        // against any container.
        return ViewDataBinding.<LayoutItemChatQuestionLoadingBinding>inflateInternal(inflater, R.layout.layout_item_chat_question_loading, null, false, component);
    }
    public static LayoutItemChatQuestionLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemChatQuestionLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from layout_item_chat_question_loading, because that
        // layout id selects the binding that bind creates.
        return (LayoutItemChatQuestionLoadingBinding)bind(component, view, R.layout.layout_item_chat_question_loading);
    }
}
