/*
 * Converts dp and sp values to pixels with the context's display metrics, and reads the status bar
 * height through utilcode's BarUtils.
 */
package com.bralatec.lib_base.util;

import android.content.Context;
import android.util.TypedValue;

import com.blankj.utilcode.util.BarUtils;

public class CommonDisplayUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10.6 px
        // becomes 11 rather than 10.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }
}
