/*
 * Helpers that read a user's profile data: one turns the server's follow flags or numeric button
 * status into a relation code, and one tells whether a profile has both a language level and a
 * non-empty list of study targets.
 */
package com.bralatec.lib_base.util;

import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;

public final class UserEntityHelper {

    /**
     * Relation codes; getUserRelation can also pass through any other integer the server sends as
     * a button status.
     */
    public static final int RELATION_NONE = 0;
    public static final int RELATION_FOLLOW = 1;
    public static final int RELATION_FAN = 2;
    public static final int RELATION_MUTUAL = 3;

    private UserEntityHelper() {
    }

    /**
     * From the flags when the server sent them, else from its numeric button status.
     */
    public static int getUserRelation(String buttonStatus, boolean isMutual, Boolean isFollow, Boolean isFan) {
        if (isMutual) {
            return RELATION_MUTUAL;
        }
        // Either flag being present is enough to ignore buttonStatus; a missing flag counts as
        // false, so isFollow true with isFan null gives RELATION_FOLLOW.
        if (isFollow != null || isFan != null) {
            boolean follow = isFollow != null && isFollow;
            boolean fan = isFan != null && isFan;
            return follow && fan ? RELATION_MUTUAL : follow ? RELATION_FOLLOW : fan ? RELATION_FAN : RELATION_NONE;
        }
        try {
            // A null or non-numeric status gives RELATION_NONE; a numeric one such as "2" is
            // returned as 2 without a range check.
            return buttonStatus == null ? RELATION_NONE : Integer.parseInt(buttonStatus);
        } catch (NumberFormatException e) {
            return RELATION_NONE;
        }
    }

    /**
     * The study archive is there once the user has a language level and a study target.
     */
    public static boolean hasStudyArchive(UserProfileWrapperEntity profile) {
        return hasStudyArchive(profile == null ? null : profile.getUserEntity());
    }

    /**
     * A null user has no archive.
     */
    public static boolean hasStudyArchive(UserProfileEntity user) {
        return user != null && user.getLanguageLevel() != null
                && user.getStudyTargetLabels() != null && !user.getStudyTargetLabels().isEmpty();
    }
}
