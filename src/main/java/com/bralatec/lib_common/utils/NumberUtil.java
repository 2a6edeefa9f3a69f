package com.bralatec.lib_common.utils;

public class NumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Counts below 10,000 as they are, larger ones as "1.2w".
     */
    public static String getFormatNum(long num) {
        return NumberUtils.getFormatNumberW(num, 1);
    }

    public static String getFormatNum(int num) {
        return getFormatNum((long) num);
    }

    /**
     * 0..99 in Chinese numerals (10 is 十, 21 is 二十一); larger numbers as digits.
     */
    public static String int2chineseNum(int num) {
        if (num < 0 || num > 99) {
            return String.valueOf(num);
        }
        if (num < 10) {
            return DIGITS[num];
        }
        int tens = num / 10;
        int ones = num % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
