package com.bralatec.lib_base.util;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    /**
     * Counts up to 9999 are shown as they are, larger ones in units of 10,000 with one decimal.
     */
    public static String getCommentNum(long num) {
        if (num < 10000) {
            return String.valueOf(Math.max(num, 0));
        }
        long tenths = num / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "万" : (tenths / 10) + "." + (tenths % 10) + "万";
    }

    public static String getCommentNum(int num) {
        return getCommentNum((long) num);
    }

    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    public static boolean containChinese(String s) {
        return isContainChinese(s);
    }

    /**
     * Keeps the first maxLength characters and adds the suffix ("..." when null) if it cut any.
     */
    public static String ellipsisText(String text, int maxLength, String suffix) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + (suffix == null ? "..." : suffix);
    }

    /**
     * Like ellipsisText, but a Chinese character counts as two, a latin one as one.
     */
    public static String ellipsisTextV2(String text, int maxWidth, String suffix) {
        if (text == null) {
            return null;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += CHINESE.matcher(String.valueOf(text.charAt(i))).matches() ? 2 : 1;
            if (width > maxWidth) {
                return text.substring(0, i) + (suffix == null ? "..." : suffix);
            }
        }
        return text;
    }
}
