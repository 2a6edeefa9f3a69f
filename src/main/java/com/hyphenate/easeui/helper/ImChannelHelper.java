package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.store.MMkvHelper;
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

    private static String topKey(String conversationId) {
        return "im_conversation_top_" + UserManager.getInstance().getUserIdString() + "_" + conversationId;
    }

    public static void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static boolean isMarkConversationTop(EMConversation conversation) {
        return conversation != null && MMkvHelper.getMmKvSharedPrefs().getBoolean(topKey(conversation.conversationId()), false);
    }

    /**
     * Pins the conversation to the top of the list, or unpins it, for the current user.
     *
     * @param notify tell the conversation list to re-sort
     */
    public static void markConversationTop(EMConversation conversation, boolean top, boolean notify) {
        if (conversation == null) {
            return;
        }
        MMkvHelper.getMmKvSharedPrefs().putBoolean(topKey(conversation.conversationId()), top);
        if (notify) {
            ImEventBusHelperInternal.getConversationTopChangedObservable().post(conversation.conversationId());
        }
    }

    /**
     * Removes the conversation from this device, with its messages when deleteMessages is true.
     */
    public static boolean removeConversation(String conversationId, EMConversation.EMConversationType type, boolean deleteMessages) {
        return EMClient.getInstance().chatManager().deleteConversation(conversationId, deleteMessages);
    }
}
