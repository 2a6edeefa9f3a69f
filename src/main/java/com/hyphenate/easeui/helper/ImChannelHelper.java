package com.hyphenate.easeui.helper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * Local message store calls of the IM client.
 */
public class ImChannelHelper {

    /**
     * Stores a message in its conversation on this device only; nothing is sent.
     */
    public static void saveUserMessage(EMMessage message) {
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Removes the conversation from this device, with its messages when deleteMessages is true.
     */
    public static boolean removeConversation(String conversationId, EMConversation.EMConversationType type, boolean deleteMessages) {
        return EMClient.getInstance().chatManager().deleteConversation(conversationId, deleteMessages);
    }
}
