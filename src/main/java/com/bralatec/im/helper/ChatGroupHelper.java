/*
 * Reports whether the signed-in user's id equals the group's admin id; a null group never counts
 * as owned.
 */
package com.bralatec.im.helper;

import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;

public class ChatGroupHelper {

    /** Whether I own (administer) the group. */
    public static boolean isOwner(BaseChatGroupEntity group) {
        return group != null && group.getAdminUserId() == UserProfileUtils.getUserIdLong();
    }
}
