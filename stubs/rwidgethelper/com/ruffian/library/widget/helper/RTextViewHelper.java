// Replaces RWidgetHelper's RTextViewHelper: adds state text colours to RBaseHelper.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.R;

public class RTextViewHelper extends RBaseHelper {

    private Integer mTextColorNormal;
    private Integer mTextColorPressed;
    private Integer mTextColorUnable;
    private Integer mTextColorSelected;

    public RTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RTextView);
        mTextColorNormal = color(a, R.styleable.RTextView_text_color_normal);
        mTextColorPressed = color(a, R.styleable.RTextView_text_color_pressed);
        mTextColorUnable = color(a, R.styleable.RTextView_text_color_unable);
        mTextColorSelected = color(a, R.styleable.RTextView_text_color_selected);
        a.recycle();
        if (mTextColorNormal != null || mTextColorPressed != null || mTextColorUnable != null
                || mTextColorSelected != null) {
            applyTextColor();
        }
    }

    public RTextViewHelper setTextColorNormal(int color) {
        mTextColorNormal = color;
        applyTextColor();
        return this;
    }

    private void applyTextColor() {
        int normal = mTextColorNormal != null ? mTextColorNormal : ((TextView) mView).getCurrentTextColor();
        // No checked text colour is kept in this stub, unlike RWidgetHelper, which has a separate
        // checked text colour.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
                {android.R.attr.state_selected}, {}};
        int[] colors = {mTextColorUnable != null ? mTextColorUnable : normal,
                mTextColorPressed != null ? mTextColorPressed : normal,
                mTextColorSelected != null ? mTextColorSelected : normal, normal};
        ((TextView) mView).setTextColor(new ColorStateList(states, colors));
    }
}
