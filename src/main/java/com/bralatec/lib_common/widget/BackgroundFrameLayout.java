package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar frame of the video detail screens; callers give it its background and padding.
 */
public class BackgroundFrameLayout extends FrameLayout {

    public BackgroundFrameLayout(Context context) {
        super(context);
    }

    public BackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
