package com.hyphenate.easeui.modules.chat;

import android.view.View;

import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.helper.StrangerLimitHelper;

/**
 * What a chat screen knows about its conversation: the peer user or group, the chat type and the
 * stranger-limit rules. Views find it through the window's decor view.
 */
public abstract class ChatSharedData {

    public static void setChatSharedData(View decorView, ChatActivitySharedDataProvider provider) {
        decorView.setTag(R.id.im_chat_shared_data_provider, provider);
    }

    /**
     * The provider of the window the view is attached to, or null.
     */
    public static ChatActivitySharedDataProvider getChatSharedDataProvider(View view) {
        Object tag = view.getRootView().getTag(R.id.im_chat_shared_data_provider);
        return tag instanceof ChatActivitySharedDataProvider ? (ChatActivitySharedDataProvider) tag : null;
    }

    /**
     * 1 single chat, 2 group chat, 3 chat room; null for any other value.
     */
    public static EMMessage.ChatType convertChatType(int chatType) {
        switch (chatType) {
            case 1:
                return EMMessage.ChatType.Chat;
            case 2:
                return EMMessage.ChatType.GroupChat;
            case 3:
                return EMMessage.ChatType.ChatRoom;
            default:
                return null;
        }
    }

    public abstract StrangerLimitHelper getStrangerLimitHelper();

    public abstract boolean isStudyChatRoom();

    public abstract int getChatTargetUserType();

    public abstract BaseChatGroupEntity getTargetGroupForGroupChat();

    public abstract EMMessage.ChatType getChatType();

    public abstract String getConversationId();

    public abstract ImUserEntity getTargetUserForSingleChat();

    public abstract Boolean requireTranslateMessage();
}
