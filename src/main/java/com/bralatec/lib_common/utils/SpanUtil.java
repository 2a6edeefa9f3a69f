/*
 * Builds styled text for TextViews by wrapping a string in a SpannableString or builder and
 * setting size, colour, strikethrough or clickable spans over character ranges. Every span is
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the style. Clickable
 * ranges use ColorClickSpan, which colours the text without an underline and reports its position
 * to the callback.
 */
package com.bralatec.lib_common.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralatec.lib_common.iinterf.ViewSpanClickCallback;

public class SpanUtil {

    /**
     * The count characters from start at sizeSp.
     */
    public static SpannableString getAbsoluteSizeText(String text, int sizeSp, int start, int count) {
        SpannableString s = new SpannableString(text);
        // The end is clamped to the text length, so count may run past it, but start must lie
        // within the text.
        s.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, Math.min(start + count, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString getAbsoluteSizeText(String text, int sizeSp) {
        return getAbsoluteSizeText(text, sizeSp, 0, text.length());
    }

    /**
     * The text with the style's tag (its text, in its colour) in front; the text alone without one.
     */
    public static CharSequence createStyleText(android.widget.TextView view, String text,
                                               com.bralatec.lib_base.bean.study.TextStyleEntity style) {
        if (style == null || style.text == null || style.text.isEmpty()) {
            return text;
        }
        // The builder holds the tag, a space and the text, so the colour range from 0 to the tag
        // length covers only the tag. Tag "VIP" and text "Hi" give "VIP Hi" with "VIP" coloured.
        SpannableStringBuilder b = new SpannableStringBuilder(style.text).append(' ').append(text);
        if (style.color != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            b.setSpan(new ForegroundColorSpan(Color.parseColor(style.color)), 0, style.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return b;
    }

    public static SpannableString getStrikethroughText(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * The characters start..end scaled by proportion and coloured.
     */
    public static SpannableString createPriceText(String text, float proportion, int start, int end, int color) {
        SpannableString s = new SpannableString(text);
        // start and end are not clamped here, so both must lie within the text.
        s.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static SpannableString createForegroundColorSpanText(String text, int color, int start, int end) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * The characters start..end coloured and clickable (span position 0). The TextView needs a
     * LinkMovementMethod for the click.
     */
    public static SpannableStringBuilder createClickableSpanText(String text, int start, int end, int color, ViewSpanClickCallback callback) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ColorClickSpan(color, 0, callback), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Every occurrence of highlight in text coloured (a "#RRGGBB" string) and clickable, numbered
     * from 0 in order.
     */
    public static SpannableStringBuilder createClickableSpanText(String text, String highlight, String color, ViewSpanClickCallback callback) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // An empty highlight would be found again at the same index on every search, so the loop
        // below would never end.
        if (highlight == null || highlight.isEmpty()) {
            return sb;
        }
        int c = Color.parseColor(color);
        // Each search resumes after the previous match's end, so matches never overlap: "aa" in
        // "aaa" is found only at index 0. Spans are numbered 0, 1 and so on in order of
        // appearance.
        int index = text.indexOf(highlight);
        int position = 0;
        while (index >= 0) {
            sb.setSpan(new ColorClickSpan(c, position++, callback), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(highlight, index + highlight.length());
        }
        return sb;
    }

    /**
     * "first\nsecond": the second line smaller (0.75), as in the two-language buttons.
     */
    public static SpannableString makesStyleTextTwoLines(String text) {
        SpannableString s = new SpannableString(text);
        // Only the first line break splits the text, and everything after it is scaled to 0.75,
        // later lines included; without a break the text is unchanged.
        int index = text.indexOf('\n');
        if (index >= 0) {
            s.setSpan(new RelativeSizeSpan(0.75f), index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Clicks report this span's fixed position to the callback, and a null callback makes them do
     * nothing.
     */
    private static class ColorClickSpan extends ClickableSpan {
        private final int color;
        private final int position;
        private final ViewSpanClickCallback callback;

        ColorClickSpan(int color, int position, ViewSpanClickCallback callback) {
            this.color = color;
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (callback != null) {
                callback.onSpanClick(widget, position);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            // This replaces the default clickable look, so the span keeps its own colour and shows
            // no underline.
            ds.setUnderlineText(false);
        }
    }
}
