// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): chat rooms in memory; joining needs a login and a connection.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new LinkedHashMap<>();

    EMChatRoomManager() {
    }

    synchronized void clear() {
        rooms.clear();
    }

    synchronized EMChatRoom addChatRoom(String roomId, String name, String owner) {
        EMChatRoom room = new EMChatRoom(roomId, name, owner);
        rooms.put(roomId, room);
        return room;
    }

    synchronized void leaveAll(String user) {
        for (EMChatRoom room : rooms.values()) {
            room.leave(user);
        }
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /**
     * Calls the callback on the caller's thread before returning; the real SDK joins over the
     * network and calls back later on a background thread.
     */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient client = EMClient.getInstance();
        EMChatRoom room = getChatRoom(roomId);
        if (client.getCurrentUser() == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        } else if (!client.isConnected()) {
            callback.onError(EMError.SERVER_NOT_REACHABLE, "not connected");
        } else if (room == null) {
            callback.onError(EMError.CHATROOM_INVALID_ID, "no chat room " + roomId);
        } else {
            room.join(client.getCurrentUser());
            callback.onSuccess(room);
        }
    }

    /**
     * Does nothing and reports nothing when there is no such room or no user is logged in.
     */
    public void leaveChatRoom(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        String user = EMClient.getInstance().getCurrentUser();
        if (room != null && user != null) {
            room.leave(user);
        }
    }
}
