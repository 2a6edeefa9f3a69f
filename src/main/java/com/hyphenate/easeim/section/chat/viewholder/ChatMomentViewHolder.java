/*
 * Handles taps on a shared moment card by opening the moment's detail page through the router. The
 * moment comes from the row's cached message object when the row holds one. Otherwise the holder
 * parses the message itself.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;

import com.bralatec.lib_base.bean.dynamic.SimpleMomentEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.delegates.ChatMomentAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Holder of a shared moment: tapping the card opens the moment.
 */
public class ChatMomentViewHolder extends EaseChatRowViewHolder {

    public ChatMomentViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The base handling runs first, so any shared click listener still sees the tap.
        super.onBubbleClick(message);
        EaseChatRow row = getChatRow();
        // The parsed fallback covers rows that have not cached a SimpleMomentEntity yet.
        SimpleMomentEntity moment = row != null && row.getMessageObject() instanceof SimpleMomentEntity
                ? (SimpleMomentEntity) row.getMessageObject() : ChatMomentAdapterDelegate.parseMessageObject(message);
        // A message with no readable moment does nothing beyond the base handling.
        if (moment != null) {
            RouteCenter.getPostcard("/dynamic/moment/detail").withString("dynamicId", moment.getIdString()).navigation(getContext());
        }
    }
}
