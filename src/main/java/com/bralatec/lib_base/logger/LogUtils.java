/*
 * Static pass-throughs to android.util.Log; String.valueOf turns any message object into text, so
 * a null message logs as null.
 */
package com.bralatec.lib_base.logger;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "Flo";

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }
}
