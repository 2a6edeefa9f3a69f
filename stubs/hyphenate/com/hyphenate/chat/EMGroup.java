// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): a group with owner, admins, members and mutes.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a group's details and roles under the object's lock. The owner is held outside the member
 * set, so getMemberCount adds one, and getMembers drops admins from the members it lists. Mutes
 * are stored as expiry times in milliseconds and checked against the clock on each read, so an
 * expired mute stops counting without being removed. Muting with a non-positive expiry lifts the
 * mute.
 */
public class EMGroup {
    private final String groupId;
    private String groupName;
    private String description;
    private String announcement = "";
    private String owner;
    private final int maxUserCount;
    private final Set<String> admins = new LinkedHashSet<>();
    private final Set<String> members = new LinkedHashSet<>();
    private final Map<String, Long> muteExpiry = new HashMap<>();
    private boolean allMemberMuted;

    EMGroup(String groupId, String groupName, String description, String owner, int maxUserCount) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.maxUserCount = maxUserCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized String getGroupName() {
        return groupName;
    }

    synchronized void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public synchronized String getDescription() {
        return description;
    }

    synchronized void setDescription(String description) {
        this.description = description;
    }

    public synchronized String getAnnouncement() {
        return announcement;
    }

    synchronized void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public synchronized String getOwner() {
        return owner;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public synchronized List<String> getAdminList() {
        return new ArrayList<>(admins);
    }

    /** Members other than the owner and the admins. */
    public synchronized List<String> getMembers() {
        List<String> result = new ArrayList<>(members);
        result.removeAll(admins);
        return result;
    }

    public synchronized int getMemberCount() {
        return members.size() + 1;
    }

    public synchronized List<String> getMuteList() {
        List<String> result = new ArrayList<>();
        for (String member : muteExpiry.keySet()) {
            if (isMuted(member)) {
                result.add(member);
            }
        }
        return result;
    }

    public synchronized boolean isAllMemberMuted() {
        return allMemberMuted;
    }

    synchronized void setAllMemberMuted(boolean allMemberMuted) {
        this.allMemberMuted = allMemberMuted;
    }

    synchronized List<String> allMembers() {
        List<String> result = new ArrayList<>();
        result.add(owner);
        result.addAll(members);
        return result;
    }

    synchronized boolean hasMember(String user) {
        return owner.equals(user) || members.contains(user);
    }

    synchronized boolean isManager(String user) {
        return owner.equals(user) || admins.contains(user);
    }

    synchronized boolean canSpeak(String user) {
        return isManager(user) || !allMemberMuted && !isMuted(user);
    }

    private boolean isMuted(String user) {
        Long expiry = muteExpiry.get(user);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    synchronized void addMember(String user) {
        if (!owner.equals(user)) {
            members.add(user);
        }
    }

    synchronized void removeMember(String user) {
        members.remove(user);
        admins.remove(user);
        muteExpiry.remove(user);
    }

    synchronized void setAdmin(String user, boolean admin) {
        if (admin) {
            admins.add(user);
        } else {
            admins.remove(user);
        }
    }

    synchronized void mute(String user, long expiry) {
        if (expiry > 0) {
            muteExpiry.put(user, expiry);
        } else {
            muteExpiry.remove(user);
        }
    }
}
