package com.bralatec.lib_base.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Views a touch on which keeps the soft keyboard up (e.g. a submit button for what is typed).
 */
public class KeyboardUtils {

    private static final Set<View> IGNORED_VIEWS = Collections.newSetFromMap(new WeakHashMap<>());

    /** A touch outside the focused input box (and not on a view kept aside) puts the keyboard away. */
    public static boolean isShouldHideKeyboard(View focused, MotionEvent ev) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        Rect r = new Rect();
        focused.getGlobalVisibleRect(r);
        for (View v : IGNORED_VIEWS) {
            Rect ignored = new Rect();
            if (v.getGlobalVisibleRect(ignored) && ignored.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
        }
        return !r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public static void updateIgnoreViewForHideKeyboard(View view) {
        IGNORED_VIEWS.add(view);
    }

    public static void clearIgnoreViewForHideKeyboard(View view) {
        IGNORED_VIEWS.remove(view);
    }

    private static volatile boolean sInTouch;

    /** Told of every touch the activities dispatch, to know whether a finger is on the screen. */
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
