// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): publishing presence tells the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMPresenceListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMPresenceManager {
    private final List<EMPresenceListener> listeners = new CopyOnWriteArrayList<>();

    EMPresenceManager() {
    }

    public void addListener(EMPresenceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EMPresenceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Answers synchronously on the calling thread here, while the SDK publishes to the server
     * asynchronously.
     */
    public void publishPresence(String ext, EMCallBack callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        EMPresence presence = new EMPresence(user, ext, System.currentTimeMillis());
        callback.onSuccess();
        for (EMPresenceListener listener : listeners) {
            listener.onPresenceUpdated(Collections.singletonList(presence));
        }
    }
}
