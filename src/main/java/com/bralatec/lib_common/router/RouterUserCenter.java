package com.bralatec.lib_common.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.constant.PageArgsConstants;

public class RouterUserCenter {
    public static final String PATH_USER_CENTER = "/user/center";
    public static final String PATH_TASK_HOME = "/user/points/task-home";

    public static void navigateUserCenterScreen(String userId) {
        navigateUserCenterScreen(userId, 0L, null);
    }

    /**
     * The id as a string wins; userIdLong is used when it is missing and positive. isMe is what the
     * caller knows of the user (false: another user, as the chat-mate cards pass; null: not known):
     * the page tells the signed-in user from the id itself, and a page the route opens is always in
     * an activity of its own (PersonalCenterActivity), never the Me tab's owner page.
     */
    public static void navigateUserCenterScreen(String userId, long userIdLong, Boolean isMe) {
        String id = !TextUtils.isEmpty(userId) ? userId : (userIdLong > 0 ? String.valueOf(userIdLong) : null);
        if (id == null) {
            return;
        }
        ARouter.getInstance().build(PATH_USER_CENTER)
                .withString(PageArgsConstants.UserCenterConstants.KEY_USER_ID, id)
                .withBoolean(PageArgsConstants.UserCenterConstants.KEY_IN_SEPARATE_ACTIVITY, true)
                .navigation();
    }

    public static void navigateTaskScreen(int sourcePage) {
        ARouter.getInstance().build(PATH_TASK_HOME).withInt("arg_action", sourcePage).navigation();
    }
}
