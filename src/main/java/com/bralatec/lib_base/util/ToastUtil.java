/*
 * Shows toasts from the application context, so callers need no Activity. showCenter centres the
 * toast and maps a millisecond duration onto Toast's two lengths. showToast, on the shared
 * instance, shows a short toast at the default position. Null or empty messages show nothing.
 */
package com.bralatec.lib_base.util;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public static void showCenter(CharSequence msg) {
        showCenter(msg, 2000);
    }

    /** durationMs: Toast has two lengths, short below 3 s and long from 3 s. */
    public static void showCenter(CharSequence msg, int durationMs) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        // 2000 gives LENGTH_SHORT and 3000 gives LENGTH_LONG; any other value only chooses between
        // those two.
        Toast toast = Toast.makeText(Utils.getApp(), msg, durationMs >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToast(CharSequence msg) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        // Not centred, unlike showCenter, and always the short length.
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
