/*
 * Builds a settings row in code: a column with a title and an optional grey hint, and a switch at
 * the right end. The title and hint come from android:text and android:hint in the layout. Getters
 * expose the three views, and setOnCheckedChangeListener forwards to the switch.
 */
package com.hyphenate.easeim.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: title (android:text), a hint under it (android:hint) and a switch.
 */
public class SwitchItemView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvHint;
    private final SwitchCompat switchView;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Vertical padding is half the horizontal: at density 3 that is 48px at the sides and 24px
        // at the top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(0xFF333333);
        tvHint = new TextView(context);
        tvHint.setTextColor(0xFF999999);
        texts.addView(tvTitle);
        texts.addView(tvHint);
        // Zero width with weight 1 gives the text column all the free width, so the switch stays
        // at the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchCompat(context);
        addView(switchView);

        // The order here sets the indexes read below: 0 is text, 1 is hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        tvTitle.setText(a.getText(0));
        CharSequence hint = a.getText(1);
        tvHint.setText(hint);
        // Without a hint the hint view is GONE, so it takes no space and the title is centred
        // alone.
        tvHint.setVisibility(hint == null ? GONE : VISIBLE);
        a.recycle();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvHint() {
        return tvHint;
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any listener the switch had; it fires on user taps and on setChecked calls
        // alike.
        switchView.setOnCheckedChangeListener(listener);
    }
}
