package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The confirm button of a form page; shown faded while disabled.
 */
public class CommonConfirmLayout extends FrameLayout {

    public CommonConfirmLayout(Context context) {
        super(context);
    }

    public CommonConfirmLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
