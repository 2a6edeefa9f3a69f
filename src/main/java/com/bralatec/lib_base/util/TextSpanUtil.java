package com.bralatec.lib_base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text with parts in another colour.
 */
public class TextSpanUtil {

    /**
     * Colours every occurrence of part in text; a null or empty part leaves the text plain.
     */
    public static SpannableStringBuilder markColor(String text, String part, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (part == null || part.isEmpty()) {
            return builder;
        }
        int from = text.indexOf(part);
        while (from >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), from, from + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(part, from + part.length());
        }
        return builder;
    }
}
