/*
 * Zero-pads clock units and formats times through the base library's DateUtil.
 */
package com.bralatec.lib_common.utils;

public class DateUtil {

    /**
     * A clock unit as two digits: 8 becomes "08".
     */
    public static String unitFormat(int value) {
        // Only 0 to 9 are padded; 10 and up, and negatives, stay as they are: -3 gives "-3".
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String getDateStr(long time, String pattern) {
        return com.bralatec.lib_base.util.DateUtil.formatDate(time, pattern);
    }
}
