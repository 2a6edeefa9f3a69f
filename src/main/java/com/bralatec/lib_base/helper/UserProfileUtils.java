package com.bralatec.lib_base.helper;

import com.bralatec.lib_base.base.UserManager;

/**
 * Short reads of the logged-in user's profile.
 */
public class UserProfileUtils {

    public static String getUserIdString() {
        return UserManager.getInstance().getUserIdString();
    }

    public static long getUserIdLong() {
        return UserManager.getInstance().getUserId();
    }

    /**
     * The user's IM id, "" before the profile is loaded.
     */
    public static String getRongYunId() {
        return UserManager.getInstance().getUserProfile().getImProfileCompat().getImIdCompat();
    }
}
