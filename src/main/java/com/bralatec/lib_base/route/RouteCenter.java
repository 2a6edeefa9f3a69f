package com.bralatec.lib_base.route;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a route path with ARouter: activities are started, fragments and services are returned.
 */
public class RouteCenter {

    public static Postcard getPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    public static Object navigate(String path) {
        return navigate(path, null);
    }

    public static Object navigate(String path, Bundle bundle) {
        return getPostcard(path).with(bundle).navigation();
    }

    public static Object navigate(String path, Bundle bundle, int flags) {
        return getPostcard(path).with(bundle).withFlags(flags).navigation();
    }

    /**
     * A positive requestCode starts the activity for a result delivered to the given activity.
     */
    public static void navigate(String path, Bundle bundle, int requestCode, Activity activity) {
        Postcard postcard = getPostcard(path).with(bundle);
        if (requestCode > 0) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation(activity);
        }
    }
}
