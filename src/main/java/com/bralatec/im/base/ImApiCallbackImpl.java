package com.bralatec.im.base;

/**
 * Actions of the pass-through (command) messages the backend sends over IM.
 */
public class ImApiCallbackImpl {
    /** Message attribute carrying the action when the body is not a command body. */
    public static final String CMD_COMMON_KEY = "_cmd_action_";
    public static final String CMD_USER_FOLLOW_EVENT = "user_follow";
    public static final String CMD_USER_UNFOLLOW_EVENT = "user_unfollow";
}
