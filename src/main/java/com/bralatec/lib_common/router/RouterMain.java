/*
 * Builds ARouter postcards for the main screen route and starts them, with a caller's bundle, with
 * a bundle built from a user-check flag, or with a tab and sub-tab index as int extras. Every path
 * goes through postcard, so the task flags are chosen in one place.
 */
package com.bralatec.lib_common.router;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.constant.PageArgsConstants;

/**
 * Opens the main screen (route /main/home).
 */
public class RouterMain {
    public static final String PATH_MAIN = "/main/home";
    public static final String KEY_TAB = "main_key_tab";
    public static final String KEY_SUB_TAB = "main_key_sub_tab";

    /**
     * newTask true clears the whole task so the main screen starts alone; false reuses a main
     * screen already in the back stack, closing the activities above it instead of stacking a new
     * copy.
     */
    private static Postcard postcard(boolean newTask) {
        Postcard postcard = ARouter.getInstance().build(PATH_MAIN);
        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return postcard;
    }

    public static void navigateMainScreen(boolean newTask, Bundle bundle) {
        postcard(newTask).with(bundle).navigation();
    }

    public static void navigateMainScreen(boolean newTask, boolean checkUser) {
        Bundle bundle = new Bundle();
        // Only checkUser comes from the caller; the other buildBundle arguments are fixed at
        // false, false and null.
        PageArgsConstants.MainPageConstants.buildBundle(bundle, checkUser, false, false, null);
        navigateMainScreen(newTask, bundle);
    }

    /**
     * tabId as in PageArgsConstants.MainPageConstants; subTab -1 for none.
     */
    public static void navigateMainScreenForTab(boolean newTask, int tabId, int subTab) {
        postcard(newTask).withInt(KEY_TAB, tabId).withInt(KEY_SUB_TAB, subTab).navigation();
    }

    public static void navigateMainScreenForTab(boolean newTask, int tabId) {
        navigateMainScreenForTab(newTask, tabId, -1);
    }
}
