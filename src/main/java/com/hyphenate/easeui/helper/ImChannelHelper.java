package com.hyphenate.easeui.helper;

import com.hyphenate.chat.EMClient;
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
}
