package com.bralatec.module_login.util;

import android.os.SystemClock;

public class FastClickHelper {

    private static final long MIN_INTERVAL_MS = 500L;
    private static long sLastClickTime;

    /**
     * True when this tap follows the last accepted one within half a second.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
