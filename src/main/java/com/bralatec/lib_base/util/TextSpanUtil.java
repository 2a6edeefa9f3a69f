/*
 * Builds spannable text with a keyword coloured. markColor colours only the first case-sensitive
 * match, and markColorV2 colours every case-insensitive match. A null text gives an empty result,
 * and an empty text or keyword gives the text uncoloured.
 */
package com.bralatec.lib_base.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public class TextSpanUtil {

    /**
     * The text with the first occurrence of the keyword in the given colour.
     */
    public static SpannableStringBuilder markColor(String text, String keyword, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // -1 means "no span" when either string is empty, so indexOf never runs with an empty
        // keyword, which would match at 0.
        int from = TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (from >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge of the span uncoloured.
            builder.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * The text with every occurrence of the keyword (ignoring case) in the given colour.
     */
    public static SpannableStringBuilder markColorV2(String text, String keyword, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        // Searching lower-case copies makes the match case-insensitive; the indexes found there
        // are applied to the original text in the builder.
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(key);
        while (from >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so overlaps are not coloured twice; "aa" in
            // "aaa" marks only characters 0 to 2.
            from = lower.indexOf(key, from + key.length());
        }
        return builder;
    }
}
