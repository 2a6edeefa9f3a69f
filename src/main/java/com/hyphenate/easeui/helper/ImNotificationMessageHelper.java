package com.hyphenate.easeui.helper;

import android.text.Html;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.store.MMkvHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Notices shown in a conversation on this device only, and the conversations the current user
 * has silenced (do not disturb), kept per user on the device.
 */
public class ImNotificationMessageHelper {
    /** Marks a local notice row (not a chat message). */
    public static final String MESSAGE_ATTR_NOTIFICATION = "_local_notification_";

    /**
     * Stores a text notice (HTML allowed) at the end of the conversation; it is not sent. The
     * notice row shows the HTML of content (style 1); the body holds its plain text.
     */
    public static EMMessage saveTextNotificationMessageRecord(String conversationId, EMMessage.ChatType chatType, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(Html.fromHtml(text).toString()));
        message.setAttribute("im_noti_style", 1);
        message.setAttribute("content", text);
        message.setFrom(conversationId);
        message.setTo(conversationId);
        message.setChatType(chatType);
        message.setMsgTime(System.currentTimeMillis());
        message.setAttribute(MESSAGE_ATTR_NOTIFICATION, true);
        message.setUnread(false);
        message.setStatus(EMMessage.Status.SUCCESS);
        ImChannelHelper.saveUserMessage(message);
        return message;
    }

    /** Every message of the conversation on this device; empty when there is none. */
    public static List<EMMessage> getAllLocalMessage(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        return conversation == null ? new ArrayList<>() : conversation.getAllMessages();
    }

    private static String silentKey() {
        return "im_silent_conversations_" + UserManager.getInstance().getUserIdString();
    }

    public static synchronized List<String> getSilentConversationList() {
        String saved = MMkvHelper.getMmKvSharedPrefs().getString(silentKey(), "");
        List<String> list = new ArrayList<>();
        if (!saved.isEmpty()) {
            list.addAll(Arrays.asList(saved.split(",")));
        }
        return list;
    }

    private static void saveSilentConversationList(List<String> list) {
        MMkvHelper.getMmKvSharedPrefs().putString(silentKey(), String.join(",", list));
    }

    public static boolean isSilentConversation(String conversationId) {
        return getSilentConversationList().contains(conversationId);
    }

    public static synchronized void addSilentConversation(String conversationId) {
        List<String> list = getSilentConversationList();
        if (!list.contains(conversationId)) {
            list.add(conversationId);
            saveSilentConversationList(list);
        }
    }

    public static synchronized void removeConversationSilent(String conversationId) {
        List<String> list = getSilentConversationList();
        if (list.remove(conversationId)) {
            saveSilentConversationList(list);
        }
    }
}
