/*
 * Turns counts into short display strings and drops needless decimals from numbers. Every int
 * overload and the one-argument long overload widen to long and pass into the two-argument long
 * version, with one decimal place by default.
 */
package com.bralatec.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static String getFormatNumberW(long num) {
        return getFormatNumberW(num, 1);
    }

    public static String getFormatNumberW(int num) {
        return getFormatNumberW(num, 1);
    }

    public static String getFormatNumberW(int num, int decimals) {
        return getFormatNumberW((long) num, decimals);
    }

    /**
     * Below 10,000 as it is; from there in units of 10,000 ("w") with up to decimals places,
     * rounded down, trailing zeros dropped.
     */
    public static String getFormatNumberW(long num, int decimals) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // With one decimal, 12345 gives 1.2345, which is cut down to 1.2, so the result is "1.2w".
        // 100000 gives 10.0, which is stripped to 1E+1, and toPlainString prints that as "10w".
        BigDecimal w = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(10000), decimals, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * 12.0 as "12", 12.5 as "12.5".
     */
    public static String castToIntegerStringIfNecessary(Number number) {
        if (number == null) {
            return "0";
        }
        double value = number.doubleValue();
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
