package com.bralatec.lib_common.third.tencentos.tools;

public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
