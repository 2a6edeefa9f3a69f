/*
 * Measures as a FrameLayout given the width spec for both dimensions, so it comes out as tall as
 * it is wide, and its children get the width limit for their height too.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A square frame: as tall as it is wide.
 */
public class SimpleEqualFrameLayout extends FrameLayout {

    public SimpleEqualFrameLayout(Context context) {
        super(context);
    }

    public SimpleEqualFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
