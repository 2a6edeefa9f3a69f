package com.bralatec.module_main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bralatec.lib_common.common.BrowseCountDownManager;

/**
 * Root of the main screen: every touch counts as the user browsing, so the idle countdown starts
 * over.
 */
public class MonitorFrameLayout extends FrameLayout {

    public MonitorFrameLayout(Context context) {
        super(context);
    }

    public MonitorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            BrowseCountDownManager.restart();
        }
        return super.dispatchTouchEvent(ev);
    }
}
