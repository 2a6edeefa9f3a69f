/*
 * Starts the messages route with one int extra, arg_child_index, that the caller chooses; no flags
 * are set.
 */
package com.bralatec.lib_common.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterMessage {
    public static final String PATH_MESSAGES = "/message/messages";

    /**
     * The notifications page on its childIndex-th tab.
     */
    public static void navigateMessagePage(int childIndex) {
        ARouter.getInstance().build(PATH_MESSAGES).withInt("arg_child_index", childIndex).navigation();
    }
}
