/*
 * Builds a clickable settings row in code: a title that takes all the free width and a grey arrow
 * at the right end. The title text comes from android:text in the layout, and getTvTitle lets code
 * change it later.
 */
package com.hyphenate.easeim.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row that opens something: title (android:text) and an arrow.
 */
public class ArrowItemView extends LinearLayout {
    private final TextView tvTitle;

    public ArrowItemView(Context context) {
        this(context, null);
    }

    public ArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp in pixels on all sides, for example 48px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(0xFF333333);
        // Zero width with weight 1 lets the title fill the row, which pushes the arrow to the
        // right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(0xFF999999);
        addView(arrow);
        setClickable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Without android:text the title is empty.
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
