package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RefreshSlideLayout extends FrameLayout {

    public RefreshSlideLayout(Context context) {
        super(context);
    }

    public RefreshSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
