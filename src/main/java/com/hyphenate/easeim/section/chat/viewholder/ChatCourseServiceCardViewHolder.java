package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/**
 * Holder of the course service card; the card's own contact rows take the taps.
 */
public class ChatCourseServiceCardViewHolder extends EaseChatRowViewHolder {

    public ChatCourseServiceCardViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }
}
