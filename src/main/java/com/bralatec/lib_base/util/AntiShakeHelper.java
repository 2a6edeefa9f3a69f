package com.bralatec.lib_base.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeated taps: a tap is too fast when the last accepted tap with the same tag came less
 * than the interval before it. All instances share the last-tap times.
 */
public class AntiShakeHelper {
    public static final long DEFAULT_INTERVAL = 500;
    private static final String DEFAULT_TAG = "";
    private static final Map<String, Long> LAST_TIMES = new HashMap<>();

    public static AntiShakeHelper newInstance() {
        return new AntiShakeHelper();
    }

    public boolean checkIfTooFast() {
        return checkIfTooFast(null, DEFAULT_INTERVAL);
    }

    public boolean checkIfTooFast(long interval) {
        return checkIfTooFast(null, interval);
    }

    public boolean checkIfTooFast(String tag) {
        return checkIfTooFast(tag, DEFAULT_INTERVAL);
    }

    public boolean checkIfTooFast(String tag, long interval) {
        String key = tag == null ? DEFAULT_TAG : tag;
        long now = SystemClock.elapsedRealtime();
        synchronized (LAST_TIMES) {
            Long last = LAST_TIMES.get(key);
            if (last != null && now - last < interval) {
                return true;
            }
            LAST_TIMES.put(key, now);
            return false;
        }
    }
}
