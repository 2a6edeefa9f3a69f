/*
 * An immutable follow change. It holds the user id as a string and can parse it to a long on
 * request. fromPage defaults to 0.
 */
package com.bralatec.lib_base.event.business;

/**
 * The current user followed or unfollowed a user (ids as strings; the IM id may be missing).
 */
public class UserFollowEvent {
    private final String userIdString;
    private final String userImId;
    private final boolean followed;
    private final int fromPage;

    public UserFollowEvent(String userIdString, String userImId, boolean followed) {
        this(userIdString, userImId, followed, 0);
    }

    public UserFollowEvent(String userIdString, String userImId, boolean followed, int fromPage) {
        this.userIdString = userIdString;
        this.userImId = userImId;
        this.followed = followed;
        this.fromPage = fromPage;
    }

    public String getUserIdString() {
        return userIdString;
    }

    /**
     * Gives 0 for any id that is not a long: a null, an empty or non-numeric string, or one
     * outside the long range. For example, "123" gives 123 and "abc" gives 0.
     */
    public long getUserId() {
        try {
            return Long.parseLong(userIdString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getUserImId() {
        return userImId;
    }

    public boolean isFollowed() {
        return followed;
    }

    public int getFromPage() {
        return fromPage;
    }
}
