package com.bralatec.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Counts from ten thousand on in "w" (万) with the given decimals, rounded down: 12345 with 1
     * gives "1.2w"; smaller counts as they are.
     */
    public static String getFormatNumberW(long number, int decimals) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        BigDecimal w = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000), decimals, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }
}
