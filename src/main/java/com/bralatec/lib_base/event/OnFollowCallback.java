package com.bralatec.lib_base.event;

public interface OnFollowCallback {
    void onFollow(long userId, boolean isFollow);

    /**
     * Ids that are not numbers are not passed on.
     */
    default void onFollow(String userId, boolean isFollow) {
        try {
            onFollow(Long.parseLong(userId), isFollow);
        } catch (NumberFormatException ignored) {
        }
    }
}
