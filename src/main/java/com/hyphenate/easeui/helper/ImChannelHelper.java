package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_common.dialog.PopupWindowToast;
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

    public static final int CHAT_GROUP_JOINED = 1;
    public static final int CHAT_GROUP_NOT_JOINED = 2;
    public static final int CHAT_GROUP_DISMISSED = 4;
    public static final int CHAT_GROUP_FROZEN = 5;

    /**
     * What the current user can do with the group: chat (joined), see its detail (not joined), or
     * nothing (dismissed, frozen; told by a toast when showToast).
     */
    public static int checkChatGroup(BaseChatGroupEntity chatGroup, boolean showToast) {
        String reason = chatGroup.getReason();
        if ("DISMISS".equals(chatGroup.getStatus())) {
            if (showToast) {
                PopupWindowToast.show(reason == null || reason.isEmpty() ? "聊天群已被解散" : reason, PopupWindowToast.iconSign);
            }
            return CHAT_GROUP_DISMISSED;
        }
        if ("FREEZE".equals(chatGroup.getStatus())) {
            if (showToast) {
                PopupWindowToast.show(reason == null || reason.isEmpty() ? "聊天群已被冻结" : reason, PopupWindowToast.iconSign);
            }
            return CHAT_GROUP_FROZEN;
        }
        return chatGroup.isJoin() ? CHAT_GROUP_JOINED : CHAT_GROUP_NOT_JOINED;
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

    public static void markConversationTop(String conversationId, boolean top, boolean notify) {
        markConversationTop(EMClient.getInstance().chatManager().getConversation(conversationId), top, notify);
    }

    /**
     * Removes the conversation from this device, with its messages when deleteMessages is true.
     */
    public static boolean removeConversation(String conversationId, EMConversation.EMConversationType type, boolean deleteMessages) {
        return EMClient.getInstance().chatManager().deleteConversation(conversationId, deleteMessages);
    }
}
