/*
 * Chat row holder with no behaviour of its own: its constructor and both lifecycle overrides only
 * forward to EaseChatRowViewHolder.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public class ChatLimitationViewHolder extends EaseChatRowViewHolder {

    public ChatLimitationViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    @Override
    public void onDetached() {
        super.onDetached();
    }
}
