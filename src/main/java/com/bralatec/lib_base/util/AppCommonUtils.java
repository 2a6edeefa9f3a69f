/*
 * Copies text to the system clipboard as a plain-text clip, by default confirming with a centred
 * toast.
 */
package com.bralatec.lib_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class AppCommonUtils {

    public static void copyData(Context context, String text) {
        copyData(context, text, true);
    }

    public static void copyData(Context context, String text, boolean showToast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was on the clipboard before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            // Uses ToastUtil's default duration of 2000 ms, which shows as a short toast.
            ToastUtil.showCenter("已复制");
        }
    }
}
