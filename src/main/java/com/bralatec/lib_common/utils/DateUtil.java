package com.bralatec.lib_common.utils;

/**
 * Dates as text for the common screens.
 */
public class DateUtil {
    public static String getDateStr(long time, String pattern) {
        return com.bralatec.lib_base.util.DateUtil.formatDate(time, pattern);
    }
}
