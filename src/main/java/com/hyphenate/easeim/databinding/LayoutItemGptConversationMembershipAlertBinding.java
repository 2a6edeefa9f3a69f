/*
 * Holds a typed reference to the single TextView of the GPT conversation membership alert item,
 * tvChatGptMembershipText. It also offers the static ways to create the binding. The inflate
 * overloads inflate layout_item_gpt_conversation_membership_alert. bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated variants, which do the actual inflation or binding.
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

public abstract class LayoutItemGptConversationMembershipAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvChatGptMembershipText;
    /**
     * Stores the text view handed over by a subclass, which has already found it in the inflated
     * layout.
     */
    protected LayoutItemGptConversationMembershipAlertBinding(Object _bindingComponent,
        View _root, int _localFieldCount, TextView tvChatGptMembershipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChatGptMembershipText = tvChatGptMembershipText;
    }
    @NonNull
    public static LayoutItemGptConversationMembershipAlertBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemGptConversationMembershipAlertBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates by layout id. attachToRoot controls whether the result is added
        // to root or only takes its layout params.
        return ViewDataBinding.<LayoutItemGptConversationMembershipAlertBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_membership_alert, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutItemGptConversationMembershipAlertBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutItemGptConversationMembershipAlertBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<LayoutItemGptConversationMembershipAlertBinding>inflateInternal(inflater, R.layout.layout_item_gpt_conversation_membership_alert, null, false, component);
    }
    public static LayoutItemGptConversationMembershipAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemGptConversationMembershipAlertBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Keyed by the layout id, so the view must come from
        // layout_item_gpt_conversation_membership_alert for the cast to hold.
        return (LayoutItemGptConversationMembershipAlertBinding)bind(component, view, R.layout.layout_item_gpt_conversation_membership_alert);
    }
}
