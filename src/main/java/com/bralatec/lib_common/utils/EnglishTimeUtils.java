/*
 * Formats one part of a millisecond time with an English-locale SimpleDateFormat in the device's
 * default time zone.
 */
package com.bralatec.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parts of a date in English: "Mon", "Jan", "5".
 */
public class EnglishTimeUtils {

    public static String getWeek(long timeInMillis) {
        return format("EEE", timeInMillis);
    }

    public static String getMonthShort(long timeInMillis) {
        return format("MMM", timeInMillis);
    }

    public static String getDayNumber(long timeInMillis) {
        return format("d", timeInMillis);
    }

    private static String format(String pattern, long timeInMillis) {
        // A new formatter is made per call; the day number has no leading zero, so the 5th gives
        // "5".
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timeInMillis));
    }
}
