package com.bralatec.lib_base.event.business;

/**
 * The current user put a user on (or took them off) the blacklist; source is the page that did it.
 */
public class UserBlacklistEvent {
    private final String userIdString;
    private final String userImId;
    private final boolean targetInBlacklist;
    private final Object source;

    public UserBlacklistEvent(String userIdString, String userImId, boolean targetInBlacklist, Object source) {
        this.userIdString = userIdString;
        this.userImId = userImId;
        this.targetInBlacklist = targetInBlacklist;
        this.source = source;
    }

    public String getUserIdString() {
        return userIdString;
    }

    public String getUserImId() {
        return userImId;
    }

    public boolean isTargetInBlacklist() {
        return targetInBlacklist;
    }

    public Object getSource() {
        return source;
    }
}
