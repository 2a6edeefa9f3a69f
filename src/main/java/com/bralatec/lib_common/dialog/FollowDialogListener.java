package com.bralatec.lib_common.dialog;

import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * After a mutual follow: sends the greeting to the user as a chat message.
 */
public class FollowDialogListener {
    private final ImUserEntity user;

    public FollowDialogListener(ImUserEntity user) {
        this.user = user;
    }

    public void onSend(String greeting) {
        if (greeting == null || greeting.isEmpty() || user.getRongYunId() == null) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(greeting, user.getRongYunId()));
    }
}
