package com.bralatec.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts kept as text; the result keeps scale decimals.
 */
public class BigDecimalUtils {

    public static String sub(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * roundUp rounds the last decimal up; otherwise half up. Trailing zeros stay ("0.50").
     */
    public static String div(String a, String b, int scale, boolean roundUp) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, roundUp ? RoundingMode.UP : RoundingMode.HALF_UP).toPlainString();
    }
}
