package com.bralatec.lib_common.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * A weight between normal and bold: the glyphs are stroked thinly.
     */
    public static void setMidBold(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }
}
