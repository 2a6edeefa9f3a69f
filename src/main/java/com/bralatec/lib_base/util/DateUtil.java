package com.bralatec.lib_base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateAndTime(long time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses "yyyy-MM-dd"; null when the text is not such a date.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * month is zero-based, as Calendar.MONTH; the result is "yyyy-MM".
     */
    public static String getMonthFormat(int year, int month) {
        return String.format(Locale.US, "%04d-%02d", year, month + 1);
    }

    /**
     * Seconds as "mm:ss", or "H:mm:ss" from one hour.
     */
    public static String getVideoTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
