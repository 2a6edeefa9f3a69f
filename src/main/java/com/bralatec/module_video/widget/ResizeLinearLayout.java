package com.bralatec.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root column of the room detail screens; its children are laid out again as the window resizes (soft keyboard).
 */
public class ResizeLinearLayout extends LinearLayout {

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
