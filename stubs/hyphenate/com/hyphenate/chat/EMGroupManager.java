// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): groups in memory, changes checked against the user's role.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMGroupManager {
    private static final long MUTE_FOREVER = Long.MAX_VALUE;

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    /**
     * Group ids come from this counter, which starts at 100000 and is not reset by clear(); the
     * real server assigns the ids.
     */
    private final AtomicLong nextGroupId = new AtomicLong(100000);

    EMGroupManager() {
    }

    synchronized void clear() {
        groups.clear();
    }

    synchronized EMGroup findGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    synchronized EMGroup addGroup(String groupId, String name, String description, String owner, int maxUsers) {
        EMGroup group = new EMGroup(groupId, name, description, owner, maxUsers);
        groups.put(groupId, group);
        return group;
    }

    synchronized void dropGroup(String groupId) {
        groups.remove(groupId);
    }

    /**
     * This and the other throwing methods run at once in memory; in the real SDK they block on a
     * server request.
     */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option) throws HyphenateException {
        String user = currentUser();
        int maxUsers = option != null ? option.maxUsers : new EMGroupOptions().maxUsers;
        List<String> members = allMembers != null ? Arrays.asList(allMembers) : new ArrayList<>();
        if (members.size() + 1 > maxUsers) {
            throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "too many members");
        }
        EMGroup group = addGroup(String.valueOf(nextGroupId.getAndIncrement()), groupName, desc, user, maxUsers);
        for (String member : members) {
            group.addMember(member);
        }
        return group;
    }

    /** The group if the current user is in it, else null. */
    public EMGroup getGroup(String groupId) {
        EMGroup group = findGroup(groupId);
        return group != null && group.hasMember(EMClient.getInstance().getCurrentUser()) ? group : null;
    }

    public synchronized List<EMGroup> getAllGroups() {
        String user = EMClient.getInstance().getCurrentUser();
        List<EMGroup> result = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.hasMember(user)) {
                result.add(group);
            }
        }
        return result;
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        currentUser();
        return existing(groupId);
    }

    public void joinGroup(String groupId) throws HyphenateException {
        String user = currentUser();
        EMGroup group = existing(groupId);
        if (group.hasMember(user)) {
            throw new HyphenateException(EMError.GROUP_ALREADY_JOINED, "already in group " + groupId);
        }
        if (group.getMemberCount() >= group.getMaxUserCount()) {
            throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "group " + groupId + " is full");
        }
        group.addMember(user);
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        String user = currentUser();
        EMGroup group = existing(groupId);
        if (!group.hasMember(user)) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not in group " + groupId);
        }
        if (user.equals(group.getOwner())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave");
        }
        group.removeMember(user);
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        EMGroup group = owned(groupId);
        synchronized (this) {
            groups.remove(group.getGroupId());
        }
    }

    public void addUsersToGroup(String groupId, String[] newMembers) throws HyphenateException {
        EMGroup group = managed(groupId);
        if (group.getMemberCount() + newMembers.length > group.getMaxUserCount()) {
            throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "group " + groupId + " is full");
        }
        for (String member : newMembers) {
            group.addMember(member);
        }
    }

    public void removeUserFromGroup(String groupId, String username) throws HyphenateException {
        EMGroup group = managed(groupId);
        if (username.equals(group.getOwner())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot be removed");
        }
        group.removeMember(username);
    }

    /** Members other than owner and admins, pageSize at a time; the cursor is the index of the next page. */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize) throws HyphenateException {
        currentUser();
        List<String> members = existing(groupId).getMembers();
        int start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int end = Math.min(members.size(), start + pageSize);
        List<String> page = start < end ? new ArrayList<>(members.subList(start, end)) : new ArrayList<>();
        return new EMCursorResult<>(page, end < members.size() ? String.valueOf(end) : "");
    }

    public EMGroup addGroupAdmin(String groupId, String admin) throws HyphenateException {
        EMGroup group = owned(groupId);
        if (!group.hasMember(admin)) {
            throw new HyphenateException(EMError.GROUP_NOT_JOINED, admin + " is not in group " + groupId);
        }
        group.setAdmin(admin, true);
        return group;
    }

    public EMGroup removeGroupAdmin(String groupId, String admin) throws HyphenateException {
        EMGroup group = owned(groupId);
        group.setAdmin(admin, false);
        return group;
    }

    /** Mutes for duration milliseconds; a negative duration mutes until unmuted. */
    public EMGroup muteGroupMembers(String groupId, List<String> muteMembers, long duration) throws HyphenateException {
        EMGroup group = managed(groupId);
        long expiry = duration < 0 ? MUTE_FOREVER : System.currentTimeMillis() + duration;
        for (String member : muteMembers) {
            if (group.isManager(member)) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, member + " manages the group");
            }
        }
        for (String member : muteMembers) {
            group.mute(member, expiry);
        }
        return group;
    }

    public EMGroup unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = managed(groupId);
        for (String member : members) {
            group.mute(member, 0);
        }
        return group;
    }

    /**
     * The callback runs on the caller's thread before this returns; the real SDK calls back
     * asynchronously.
     */
    public void muteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        setAllMuted(groupId, true, callback);
    }

    public void unmuteAllMembers(String groupId, EMValueCallBack<EMGroup> callback) {
        setAllMuted(groupId, false, callback);
    }

    private void setAllMuted(String groupId, boolean muted, EMValueCallBack<EMGroup> callback) {
        try {
            EMGroup group = managed(groupId);
            group.setAllMemberMuted(muted);
            callback.onSuccess(group);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        managed(groupId).setAnnouncement(announcement);
    }

    public String fetchGroupAnnouncement(String groupId) throws HyphenateException {
        currentUser();
        return existing(groupId).getAnnouncement();
    }

    public void changeGroupName(String groupId, String groupName) throws HyphenateException {
        managed(groupId).setGroupName(groupName);
    }

    public void changeGroupDescription(String groupId, String description) throws HyphenateException {
        managed(groupId).setDescription(description);
    }

    private static String currentUser() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return user;
    }

    private EMGroup existing(String groupId) throws HyphenateException {
        EMGroup group = findGroup(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }

    private EMGroup managed(String groupId) throws HyphenateException {
        String user = currentUser();
        EMGroup group = existing(groupId);
        if (!group.isManager(user)) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner or an admin may do this");
        }
        return group;
    }

    private EMGroup owned(String groupId) throws HyphenateException {
        String user = currentUser();
        EMGroup group = existing(groupId);
        if (!user.equals(group.getOwner())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner may do this");
        }
        return group;
    }
}
