// Stand-in for the Hyphenate IM SDK: the IM server's side (deliver messages, make groups/rooms, the connection), for tests and runs.
package com.hyphenate.chat;

import java.util.List;

public final class HostSide {
    private HostSide() {
    }

    /** Delivers a message as the server would: stored for each recipient, listeners told for the current user. */
    public static void deliver(EMMessage message) {
        EMClient.getInstance().chatManager().route(message);
    }

    public static EMMessage deliverText(String from, String to, EMMessage.ChatType chatType, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setTo(to);
        message.setChatType(chatType);
        message.addBody(new EMTextMessageBody(text));
        deliver(message);
        return message;
    }

    public static EMGroup createGroup(String groupId, String name, String owner, String... members) {
        EMGroup group = EMClient.getInstance().groupManager().addGroup(groupId, name, "", owner, new EMGroupOptions().maxUsers);
        for (String member : members) {
            group.addMember(member);
        }
        return group;
    }

    public static EMChatRoom createChatRoom(String roomId, String name, String owner) {
        return EMClient.getInstance().chatroomManager().addChatRoom(roomId, name, owner);
    }

    /** The app server's part: makes the group, or brings its name and members in step with the server's. */
    public static EMGroup keepGroup(String groupId, String name, String owner, List<String> members) {
        EMGroupManager manager = EMClient.getInstance().groupManager();
        synchronized (manager) {
            EMGroup group = manager.findGroup(groupId);
            if (group == null) {
                group = manager.addGroup(groupId, name, "", owner, new EMGroupOptions().maxUsers);
            }
            group.setGroupName(name);
            for (String member : group.allMembers()) {
                if (!members.contains(member) && !member.equals(group.getOwner())) {
                    group.removeMember(member);
                }
            }
            for (String member : members) {
                group.addMember(member);
            }
            return group;
        }
    }

    /** The app server's part: the group is dismissed. */
    public static void dropGroup(String groupId) {
        EMClient.getInstance().groupManager().dropGroup(groupId);
    }

    /** The app server's part: makes the chat room unless it is there. */
    public static EMChatRoom keepChatRoom(String roomId, String name, String owner) {
        EMChatRoomManager manager = EMClient.getInstance().chatroomManager();
        synchronized (manager) {
            EMChatRoom room = manager.getChatRoom(roomId);
            return room != null ? room : manager.addChatRoom(roomId, name, owner);
        }
    }

    /** Drops or restores the connection; connection listeners hear of it while a user is logged in. */
    public static void setConnected(boolean connected) {
        EMClient.getInstance().setNetworkUp(connected);
    }

    /** Forgets all users, messages, groups and rooms; registered listeners stay. */
    public static void reset() {
        EMClient.getInstance().reset();
    }
}
