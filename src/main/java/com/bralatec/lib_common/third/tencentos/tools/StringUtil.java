/*
 * Tells whether a string is null or has no characters.
 */
package com.bralatec.lib_common.third.tencentos.tools;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
