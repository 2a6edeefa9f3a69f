package com.bralatec.lib_common.common.adapter;

import android.content.Context;

import java.util.List;

/**
 * Texts on a picker wheel, as WordTextAdapter shows them with no padding; the type is not used.
 */
public class CalendarTextAdapter extends WordTextAdapter {

    public CalendarTextAdapter(Context context, List<String> list, int currentIndex, int maxTextSize, int minTextSize,
                               int maxTextColor, int minTextColor, int type) {
        super(context, list, currentIndex, maxTextSize, minTextSize, maxTextColor, minTextColor, 0);
    }
}
