/*
 * Replaces the characters it covers with spanText drawn on the baseline, over an underline. Width
 * is the larger of the text and "mmmmmm", both measured with the current paint, so the blank grows
 * as text is filled in. getSize also copies the paint's font metrics, so the line keeps the height
 * of normal text. A change of text shows only after the text view lays out again.
 */
package com.bralatec.lib_common.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A blank in a sentence: draws the text filled in (or nothing) over an underline at least as wide
 * as six letters.
 */
public class UnderlineReplaceSpan extends ReplacementSpan {

    private static final String MIN_WIDTH_TEXT = "mmmmmm";

    private final int spanId;
    private String spanText = "";

    public UnderlineReplaceSpan(int spanId) {
        this.spanId = spanId;
    }

    public int getSpanId() {
        return spanId;
    }

    public String getSpanText() {
        return spanText;
    }

    public void updateSpanText(String text) {
        // null is stored as empty, so measureText and drawText always get a string.
        spanText = text == null ? "" : text;
    }

    public void clearSpanText() {
        spanText = "";
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the span from changing the line
            // height.
            paint.getFontMetricsInt(fm);
        }
        // An empty blank is as wide as "mmmmmm"; typed text wider than that widens the span.
        return (int) Math.max(paint.measureText(spanText), paint.measureText(MIN_WIDTH_TEXT));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(spanText, x, y, paint);
        float width = getSize(paint, text, start, end, null);
        float strokeWidth = paint.getStrokeWidth();
        // Stroke width is text size / 12 with a 2px floor, so 36px text gives a 3px line. The old
        // width is put back afterwards because the paint is shared with the rest of the line.
        paint.setStrokeWidth(Math.max(2f, paint.getTextSize() / 12));
        // The underline sits half the descent below the baseline.
        canvas.drawLine(x, y + paint.descent() / 2, x + width, y + paint.descent() / 2, paint);
        paint.setStrokeWidth(strokeWidth);
    }

    public interface OnClickListener {
        void onSpanClick(TextView view, int spanId, UnderlineReplaceSpan span);
    }
}
