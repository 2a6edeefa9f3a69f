/*
 * Reads the current user's id, login state and profile fields through the UserManager singleton,
 * turning a null name or avatar into "".
 */
package com.bralatec.lib_base.helper;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.util.UrlUtils;

/**
 * The current user's profile fields, from UserManager.
 */
public class UserProfileUtils {

    private static UserManager.UserProfile profile() {
        return UserManager.getInstance().getUserProfile();
    }

    public static long getUserIdLong() {
        return UserManager.getInstance().getUserId();
    }

    public static String getUserIdString() {
        return UserManager.getInstance().getUserIdString();
    }

    /**
     * Without a logged-in regular account the user is a visitor.
     */
    public static boolean isVisitor() {
        UserManager manager = UserManager.getInstance();
        // A user who is not logged in counts as a visitor whatever isVisitor reports.
        return !manager.isUserLogged() || manager.isVisitor();
    }

    public static String getNickname() {
        String name = profile().name;
        return name == null ? "" : name;
    }

    public static String getRongYunId() {
        // Neither the IM profile nor its id is checked for null here.
        return profile().getImProfileCompat().getImIdCompat();
    }

    public static String getAvatar() {
        String avatar = profile().avatar;
        return avatar == null ? "" : avatar;
    }

    public static String getAvatarShortly() {
        return UrlUtils.getShortAvatar(getAvatar());
    }

    public static String getAvatarEntirely() {
        return UrlUtils.getEntireAvatar(getAvatar());
    }
}
