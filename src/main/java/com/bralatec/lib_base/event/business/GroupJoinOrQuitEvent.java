/*
 * An immutable record of a group membership change, carrying the group id, IM id, the join/quit
 * flag and whether the group is public.
 */
package com.bralatec.lib_base.event.business;

/**
 * The user joined (isJoinOrQuit true) or quit a chat group, or asked to join one.
 */
public class GroupJoinOrQuitEvent {
    private final String groupId;
    private final String imId;
    private final boolean joinOrQuit;
    private final boolean publicGroup;

    public GroupJoinOrQuitEvent(String groupId, String imId, boolean joinOrQuit) {
        // Treats the group as public when the caller does not say. For example, (g, u, true)
        // behaves the same as (g, u, true, true).
        this(groupId, imId, joinOrQuit, true);
    }

    public GroupJoinOrQuitEvent(String groupId, String imId, boolean joinOrQuit, boolean publicGroup) {
        this.groupId = groupId;
        this.imId = imId;
        this.joinOrQuit = joinOrQuit;
        this.publicGroup = publicGroup;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImId() {
        return imId;
    }

    public boolean isJoinOrQuit() {
        return joinOrQuit;
    }

    public boolean isPublicGroup() {
        return publicGroup;
    }
}
