/*
 * Handles group card messages in the chat list. isForViewType accepts messages whose computed type
 * is TYPE_GROUP_CARD. getEaseChatRow builds a ChatRowChatGroupCard for the sender or receiver
 * side. createViewHolder wraps the view in a ChatGroupViewHolder with the click listener.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowChatGroupCard;
import com.hyphenate.easeim.section.chat.viewholder.ChatGroupViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatGroupCardAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        return MessageRowTypeUtils.TYPE_GROUP_CARD == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // The row is built with the parent's context, so it picks up the list's theme.
        return new ChatRowChatGroupCard(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatGroupViewHolder(view, itemClickListener);
    }
}
