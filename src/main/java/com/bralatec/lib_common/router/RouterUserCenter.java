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
     * The id as a string wins; userIdLong is used when it is missing and positive.
     */
    public static void navigateUserCenterScreen(String userId, long userIdLong, Boolean inSeparateActivity) {
        String id = !TextUtils.isEmpty(userId) ? userId : (userIdLong > 0 ? String.valueOf(userIdLong) : null);
        if (id == null) {
            return;
        }
        ARouter.getInstance().build(PATH_USER_CENTER)
                .withString(PageArgsConstants.UserCenterConstants.KEY_USER_ID, id)
                .withBoolean(PageArgsConstants.UserCenterConstants.KEY_IN_SEPARATE_ACTIVITY, inSeparateActivity == null || inSeparateActivity)
                .navigation();
    }

    public static void navigateTaskScreen(int sourcePage) {
        ARouter.getInstance().build(PATH_TASK_HOME).withInt("arg_action", sourcePage).navigation();
    }
}
