/*
 * Handles chat messages of the chatmate invitation type in the message list. isForViewType accepts
 * a message only when MessageRowTypeUtils classifies it as TYPE_CHATMATE_INVITE. getEaseChatRow
 * builds an EaseChatRowChatMateInvitation for the sender or receiver side. createViewHolder wraps
 * the row in an EaseReadPartnerInviteViewHolder that carries the click listener.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.EaseChatRowChatMateInvitation;
import com.hyphenate.easeim.section.chat.viewholder.EaseReadPartnerInviteViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatChatmateInviteAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        // The check ignores position and depends only on the type computed for the message.
        return MessageRowTypeUtils.TYPE_CHATMATE_INVITE == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowChatMateInvitation(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseReadPartnerInviteViewHolder(view, itemClickListener);
    }
}
