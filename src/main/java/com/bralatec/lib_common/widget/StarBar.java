/*
 * Shows a rating as five star characters in a fixed text colour, filled stars first and hollow
 * ones after.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A mark out of five shown as stars (a course's difficulty).
 */
public class StarBar extends AppCompatTextView {

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFA000);
        setStarMark(0f);
    }

    public void setStarMark(float mark) {
        // Rounded, then clamped to 0–5: 3.5 gives four filled stars and one hollow, 7 gives five,
        // and a negative mark gives none.
        int full = Math.max(0, Math.min(5, Math.round(mark)));
        setText("★★★★★".substring(0, full) + "☆☆☆☆☆".substring(full));
    }

    public void setStarMark(int mark) {
        setStarMark((float) mark);
    }
}
