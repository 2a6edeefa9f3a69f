/*
 * Gives the display's width and height in pixels, as the context's resources report them in their
 * display metrics.
 */
package com.bralatec.lib_common.utils;

import android.content.Context;

public class ScreenUtils {

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
