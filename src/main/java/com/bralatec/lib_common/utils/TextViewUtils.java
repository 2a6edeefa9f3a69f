package com.bralatec.lib_common.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Medium weight: the glyphs are filled and stroked with a thin line, between normal and bold.
     */
    public static void setMidBold(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }
}
