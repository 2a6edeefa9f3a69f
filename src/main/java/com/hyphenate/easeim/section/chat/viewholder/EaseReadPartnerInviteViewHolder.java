package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

/**
 * Holder of a chat-mate invitation; the row's accept, reject and greet buttons take the taps.
 */
public class EaseReadPartnerInviteViewHolder extends EaseChatRowViewHolder {

    public EaseReadPartnerInviteViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }
}
