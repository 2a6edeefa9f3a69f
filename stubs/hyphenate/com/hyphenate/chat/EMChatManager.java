// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): each user's conversations in memory; sends are routed as the server would.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations here live only in memory, keyed by user, and are lost when the process ends. The
 * SDK keeps them in a local database and holds only the logged-in user's data.
 */
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> store(String user) {
        return stores.computeIfAbsent(user == null ? "" : user, key -> new LinkedHashMap<>());
    }

    private Map<String, EMConversation> current() {
        return store(EMClient.getInstance().getCurrentUser());
    }

    private static EMConversation conversationOf(Map<String, EMConversation> store, EMMessage message) {
        synchronized (store) {
            return store.computeIfAbsent(message.conversationId(),
                    id -> new EMConversation(id, EMConversation.typeOf(message.getChatType())));
        }
    }

    synchronized void clear() {
        stores.clear();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        Map<String, EMConversation> store = current();
        synchronized (store) {
            return id == null ? null : store.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> store = current();
        synchronized (store) {
            EMConversation conversation = id == null ? null : store.get(id);
            if (conversation == null && id != null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                store.put(id, conversation);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> store = current();
        synchronized (store) {
            return new LinkedHashMap<>(store);
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> store = current();
        EMConversation conversation;
        synchronized (store) {
            conversation = store.remove(id);
        }
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Stores the message in the current user's conversation without sending it. */
    public void saveMessage(EMMessage message) {
        conversationOf(current(), message).insertMessage(message);
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        return conversation != null && conversation.updateMessage(message);
    }

    /**
     * Sending runs synchronously: the status, the listeners and the callback are all handled on
     * the caller's thread before sendMessage returns. The SDK sends in the background and calls
     * back on its own thread.
     */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        EMCallBack callback = message.getMessageStatusCallback();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        message.setFrom(user);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(store(user), message).insertMessage(message);
        }
        int error = checkCanSend(user, message);
        if (error != EMError.EM_NO_ERROR) {
            message.setStatus(EMMessage.Status.FAIL);
            notifyChanged(message);
            if (callback != null) {
                callback.onError(error, "message not sent");
            }
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setProgress(100);
        notifyChanged(message);
        if (callback != null) {
            callback.onSuccess();
        }
        route(message);
    }

    /**
     * Group membership, muting and chat-room membership are checked locally here. In the SDK, the
     * server decides these and reports the errors.
     */
    private int checkCanSend(String user, EMMessage message) {
        String to = message.getTo();
        if (to == null || to.isEmpty() || message.getBody() == null) {
            return EMError.MESSAGE_INVALID;
        }
        if (!EMClient.getInstance().isConnected()) {
            return EMError.SERVER_NOT_REACHABLE;
        }
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().findGroup(to);
            if (group == null) {
                return EMError.GROUP_INVALID_ID;
            }
            if (!group.hasMember(user)) {
                return EMError.GROUP_NOT_JOINED;
            }
            return group.canSpeak(user) ? EMError.EM_NO_ERROR : EMError.USER_MUTED;
        }
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(to);
            if (room == null) {
                return EMError.CHATROOM_INVALID_ID;
            }
            return room.getMemberList().contains(user) ? EMError.EM_NO_ERROR : EMError.CHATROOM_NOT_JOINED;
        }
        return EMError.EM_NO_ERROR;
    }

    /** Delivers a copy to each recipient's store; listeners hear of the copies for the current user. */
    void route(EMMessage message) {
        // Routing writes straight into other users' stores, which the SDK cannot do. There, each
        // recipient's own client receives the message from the server.
        List<String> recipients;
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().findGroup(message.getTo());
            recipients = group != null ? group.allMembers() : Collections.emptyList();
        } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(message.getTo());
            recipients = room != null ? room.getMemberList() : Collections.emptyList();
        } else {
            recipients = Collections.singletonList(message.getTo());
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        List<EMMessage> received = new ArrayList<>();
        for (String recipient : recipients) {
            if (recipient == null || recipient.equals(message.getFrom())) {
                continue;
            }
            EMMessage copy = message.copyReceived();
            if (message.getType() != EMMessage.Type.CMD) {
                conversationOf(store(recipient), copy).insertMessage(copy);
            }
            if (recipient.equals(currentUser)) {
                received.add(copy);
            }
        }
        if (received.isEmpty()) {
            return;
        }
        for (EMMessageListener listener : messageListeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                listener.onCmdMessageReceived(received);
            } else {
                listener.onMessageReceived(received);
            }
        }
    }

    private void notifyChanged(EMMessage message) {
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, message.status());
        }
    }

    /** Marks a received single-chat message as acknowledged here and on the sender's copy. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        // This sets the acked flags directly and tells no listener. The SDK sends a read receipt
        // that reaches the sender through onMessageRead.
        EMMessage message = receivedMessage(to, msgId);
        message.setAcked(true);
        EMMessage sent = senderCopy(to, EMClient.getInstance().getCurrentUser(), msgId);
        if (sent != null) {
            sent.setAcked(true);
        }
    }

    /** Marks a received group message as read here; the sender's copy counts each reader once. */
    public void ackGroupMessageRead(String to, String msgId, String ext) throws HyphenateException {
        // The sender's read count is bumped directly and no listener is told. The SDK sends a
        // group read receipt that reaches the sender through onGroupMessageRead.
        EMMessage message = receivedMessage(to, msgId);
        if (message.isAcked()) {
            return;
        }
        message.setAcked(true);
        EMMessage sent = senderCopy(message.getFrom(), to, msgId);
        if (sent != null) {
            sent.addGroupAck();
        }
    }

    private EMMessage receivedMessage(String to, String msgId) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation != null ? conversation.getMessage(msgId, false) : null;
        if (message == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "message " + msgId + " not found");
        }
        return message;
    }

    /** The sender's own copy of a message, kept in the sender's conversation with conversationId. */
    private EMMessage senderCopy(String sender, String conversationId, String msgId) {
        Map<String, EMConversation> senderStore = store(sender);
        EMConversation senderConversation;
        synchronized (senderStore) {
            senderConversation = senderStore.get(conversationId);
        }
        return senderConversation != null ? senderConversation.getMessage(msgId, false) : null;
    }
}
