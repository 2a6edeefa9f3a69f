// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): a chat room and who is in it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds a room's fixed id, name and owner and an insertion-ordered member set guarded by the
 * object's lock; getMemberList returns a copy of that set.
 */
public class EMChatRoom {
    private final String id;
    private final String name;
    private final String owner;
    private final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id, String name, String owner) {
        this.id = id;
        this.name = name;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    synchronized void join(String user) {
        members.add(user);
    }

    synchronized void leave(String user) {
        members.remove(user);
    }
}
