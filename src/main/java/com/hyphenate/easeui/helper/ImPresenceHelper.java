/*
 * Registers a listener with the chat SDK's presence manager and publishes a presence status for
 * the current user. Because the listener is kept in a static field, all instances share it, and
 * each registration first removes the previous one, so at most one listener set up through this
 * class stays registered. Publishing runs asynchronously, and its outcome comes back through the
 * EMCallBack.
 */
package com.hyphenate.easeui.helper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMPresenceListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMPresence;

import java.util.List;

public class ImPresenceHelper {

    static final String USER_STATUS_ONLINE = "1";

    /**
     * Static so the remove-then-add in addUserPresence also covers listeners registered through
     * other instances.
     */
    private static EMPresenceListener sPresenceListener;

    public void addUserPresence(EMPresenceListener presenceListener) {
        // Only one listener stays registered; the one from a previous call is removed first.
        if (sPresenceListener != null) {
            EMClient.getInstance().presenceManager().removeListener(sPresenceListener);
        }
        sPresenceListener = new EMPresenceListener() {
            @Override
            public void onPresenceUpdated(List<EMPresence> list) {
                //TODO local
            }
        };
        EMClient.getInstance().presenceManager().addListener(sPresenceListener);
    }

    public void publishUserPresence(String presenceStatusId) {
        EMClient.getInstance().presenceManager().publishPresence(presenceStatusId, new EMCallBack() {
            @Override
            public void onError(int code, String error) {
                //TODO local
            }

            @Override
            public void onSuccess() {
                //TODO local
            }
        });
    }
}
