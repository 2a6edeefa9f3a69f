/*
 * Maps the app's integer chat type to the IM SDK's conversation type.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {

    /**
     * 1 single chat, 2 group chat, 3 chat room.
     */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        // Any value other than 2 or 3, including 1 or 0, falls through to a single chat.
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
