/*
 * Opens the login page by its ARouter route path, with no arguments or flags.
 */
package com.bralatec.lib_common.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterLogin {
    public static final String PATH_LOGIN = "/login/login";

    public static void navigateLoginScreen() {
        ARouter.getInstance().build(PATH_LOGIN).navigation();
    }
}
