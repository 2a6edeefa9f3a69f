/*
 * Holds a film-room chat row and, when its bubble is tapped, resolves the room entity and hands it
 * to FilmRoomService to join. The entity comes from the row's already bound message object when
 * that is a BaseRoomEntity; otherwise it is parsed from the message itself.
 */
package com.hyphenate.easeim.section.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.section.chat.delegates.ChatRowFilmRoomAdapterDelegate;
import com.hyphenate.easeim.section.chat.row.ChatRowFilmRoom;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.bralatec.lib_base.base.FilmRoomService;
import com.bralatec.lib_base.bean.room.BaseRoomEntity;
import com.bralatec.lib_base.util.ToastUtil;

public class ChatRowFilmViewHolder extends EaseChatRowViewHolder {

    public static ChatRowFilmViewHolder create(@NonNull ViewGroup parent,
                                               boolean sender,
                                               @Nullable MessageListItemClickListener listItemClickListener) {
        return new ChatRowFilmViewHolder(new ChatRowFilmRoom(parent.getContext(), sender), listItemClickListener);
    }

    public ChatRowFilmViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);

        try {
            BaseRoomEntity entity = null;
            EaseChatRow chatRow = getChatRow();
            // Reuses the object the row already holds, so no second parse is needed; a null row or
            // an object of another type falls through to parsing.
            if (chatRow != null && chatRow.getMessageObject() instanceof BaseRoomEntity) {
                entity = (BaseRoomEntity) chatRow.getMessageObject();
            } else {
                entity = ChatRowFilmRoomAdapterDelegate.parseMessageObject(message);
            }
            // Called with false as the second argument, whichever source supplied the entity.
            FilmRoomService.getInstance().joinRoomIfNecessary(entity, false);
        } catch (Exception ignoredException) {
            // Any exception from reading, parsing or joining ends in a centered error toast
            // instead of escaping the click handler.
            ToastUtil.showCenter("数据异常");
        }
    }

    @Override
    public void onRecycled() {
        // Only forwards to the base recycle handling.
        super.onRecycled();
    }
}
