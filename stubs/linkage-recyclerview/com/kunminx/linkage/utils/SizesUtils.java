// Replaces kunminx linkage-recyclerview's SizesUtils: dp to pixels on the system display metrics.
package com.kunminx.linkage.utils;

import android.content.res.Resources;

public class SizesUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
