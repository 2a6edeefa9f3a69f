/*
 * Shows short toasts from one shared instance, using the application from Utils.getApp(), so
 * callers need not pass a Context.
 */
package com.tencent.qcloud.ugckit.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void toastShortMessage(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
