/*
 * Shows film room invitation messages in the chat list and reads the room out of such a message.
 * The list asks isForViewType for each message. The delegate that accepts it builds a
 * ChatRowFilmRoom, in sent or received style, and wraps it in a ChatRowFilmViewHolder.
 */
package com.hyphenate.easeim.section.chat.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.row.ChatRowFilmRoom;
import com.hyphenate.easeim.section.chat.viewholder.ChatRowFilmViewHolder;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.helper.ChatMessageParser;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.MessageRowTypeUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.bean.room.RoomEntity;

/**
 * Rows of room invitations ("DT:roomMsg", the room as JSON under the "room" key).
 */
public class ChatRowFilmRoomAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(@NonNull EMMessage item, int position) {
        // The position is ignored, so the choice rests only on the type that MessageRowTypeUtils
        // derives from the message.
        return MessageRowTypeUtils.TYPE_FILM_ROOM == MessageRowTypeUtils.getMessageType(item);
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        // isSender selects the sent or the received style of the same row class.
        return new ChatRowFilmRoom(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatRowFilmViewHolder(view, itemClickListener);
    }

    public static RoomEntity parseMessageObject(EMMessage message) {
        // Static, so it can be called without a delegate instance. The parsing is left to
        // ChatMessageParser, which is given the message type tag, the JSON key and the target
        // class.
        return ChatMessageParser.parseMessageObject(message, "DT:roomMsg", "room", RoomEntity.class);
    }
}
