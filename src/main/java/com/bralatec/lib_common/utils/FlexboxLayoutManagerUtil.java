package com.bralatec.lib_common.utils;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class FlexboxLayoutManagerUtil {

    /**
     * Items in rows from the left, wrapping onto the next row.
     */
    public static FlexboxLayoutManager getFlexboxLayoutManager(Context context) {
        return new FlexboxLayoutManager(context);
    }
}
