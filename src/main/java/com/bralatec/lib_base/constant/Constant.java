package com.bralatec.lib_base.constant;

public class Constant {
    /**
     * Argument of the recommended-groups list: drop a group from the list once the user joined it.
     */
    public static final String KEY_REMOVE_GROUP_ON_JOIN = "key_remove_group_on_join";
}
