/*
 * Tracks read acknowledgements of group messages that ask for them. A row registers a listener per
 * message id, held weakly so that a row that is gone is not kept alive. sendAckMessage sends the
 * read ack through the IM chat manager, marks the message acked, adds the current user to that
 * message's reader list and hands a copy of the list to the listener. Both maps are guarded by the
 * instance lock, and the listener is called after the lock is released.
 */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group messages that ask for read receipts ("ding" messages): who has read each one, and the
 * row showing a sent one, told when that list grows.
 */
public class EaseDingMessageHelper {

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> userList);
    }

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    /**
     * A listener whose row has been collected reads back as null and is skipped.
     */
    private final Map<String, WeakReference<IAckUserUpdateListener>> listeners = new HashMap<>();
    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat && message.isNeedGroupAck();
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        listeners.put(message.getMsgId(), new WeakReference<>(listener));
    }

    /**
     * Acknowledges a received ding message once, as read by the current user.
     */
    public void sendAckMessage(EMMessage message) {
        // The acked flag makes repeated calls on the same message, such as a row rebinding, send
        // the ack only once.
        if (!isDingMessage(message) || message.isAcked()) {
            return;
        }
        try {
            EMClient.getInstance().chatManager().ackGroupMessageRead(message.conversationId(), message.getMsgId(), "");
        } catch (HyphenateException e) {
            // On failure the message stays unacked and nothing is recorded, so a later call tries
            // again.
            return;
        }
        message.setAcked(true);
        List<String> users;
        IAckUserUpdateListener listener;
        synchronized (this) {
            users = ackUsers.get(message.getMsgId());
            if (users == null) {
                users = new ArrayList<>();
                ackUsers.put(message.getMsgId(), users);
            }
            // The current user is added each time this point is reached; the acked check above
            // limits that to once per message object.
            users.add(EMClient.getInstance().getCurrentUser());
            WeakReference<IAckUserUpdateListener> ref = listeners.get(message.getMsgId());
            listener = ref == null ? null : ref.get();
        }
        if (listener != null) {
            // The listener gets a copy, so it neither sees nor changes later updates to the shared
            // list outside the lock.
            listener.onUpdate(new ArrayList<>(users));
        }
    }
}
