package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.store.MMkvHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversations the current user has silenced (do not disturb), kept per user on the device.
 */
public class ImNotificationMessageHelper {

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
