/*
 * Handles course service card messages. isForViewType accepts messages classified as
 * TYPE_COURSE_SERVICE_CARD. getEaseChatRow builds a ChatRowCourseServiceCard for the given side.
 * createViewHolder wraps the view in a ChatCourseServiceCardViewHolder that carries the click
 * listener.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowCourseServiceCard;
import com.hyphenate.easeim.section.chat.viewholder.ChatCourseServiceCardViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatCourseServiceCardAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        return MessageRowTypeUtils.TYPE_COURSE_SERVICE_CARD == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender picks the sent or received form of the card row.
        return new ChatRowCourseServiceCard(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatCourseServiceCardViewHolder(view, itemClickListener);
    }
}
