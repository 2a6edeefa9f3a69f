package com.bralatec.lib_base.util;

import android.view.MotionEvent;

/**
 * Keeps whether a finger is on the screen now, as the activities' touch dispatch reports it.
 */
public class KeyboardUtils {

    private static volatile boolean sInTouch;

    public static void onDispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            sInTouch = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            sInTouch = false;
        }
    }

    public static boolean isInTouchStatus() {
        return sInTouch;
    }
}
