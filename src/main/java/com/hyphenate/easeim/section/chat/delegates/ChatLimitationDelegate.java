/*
 * Handles messages that StrangerLimitHelper marks as stranger limitation notices. isForViewType
 * delegates entirely to that helper rather than to a MessageRowTypeUtils type constant.
 * getEaseChatRow builds a ChatRowLimitation, and createViewHolder wraps it in a
 * ChatLimitationViewHolder.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowLimitation;
import com.hyphenate.easeim.section.chat.viewholder.ChatLimitationViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.helper.StrangerLimitHelper;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatLimitationDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        // Position is not used. Whether a message is a limitation notice depends only on
        // StrangerLimitHelper's check of the message.
        return StrangerLimitHelper.isStrangerLimitationMessage(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowLimitation(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatLimitationViewHolder(view, itemClickListener);
    }
}
