/*
 * Formats a count of seconds as a clock-style duration for display; negative input is clamped to
 * zero.
 */
package com.bralatec.lib_common.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from an hour on; 125 gives "02:05".
     */
    public static String secondToTime(long second) {
        if (second < 0) {
            second = 0;
        }
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        if (hours > 0) {
            // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "1:02:05"; the hour is
            // not zero-padded.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
