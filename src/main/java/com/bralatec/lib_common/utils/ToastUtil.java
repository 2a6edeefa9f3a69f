/*
 * Hands out one shared instance. Each show call inflates a fresh toast layout from the application
 * context, so a toast can be raised without an activity. Every public method passes through show
 * with an icon resource (0 for none) and a gravity.
 */
package com.bralatec.lib_common.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_common.R;

/**
 * Toasts in the app's dark rounded style: centred, with an optional icon above the text.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    private void show(CharSequence msg, int iconRes, int gravity) {
        // Null or empty text shows nothing, so no blank toast appears.
        if (msg == null || msg.length() == 0) {
            return;
        }
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.dialog_toast_with_icon, null);
        ImageView icon = view.findViewById(R.id.animateLoading);
        // Zero means no icon; hiding the view instead of leaving it empty keeps the text alone in
        // the layout.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.txtLoading)).setText(msg);
        Toast toast = new Toast(Utils.getApp());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Bottom toasts are lifted 200 pixels above the bottom edge; centred ones get no offset.
        toast.setGravity(gravity, 0, gravity == Gravity.BOTTOM ? 200 : 0);
        toast.show();
    }

    public void showToast(CharSequence msg) {
        show(msg, 0, Gravity.CENTER);
    }

    public void showSuccessToast(CharSequence msg) {
        show(msg, R.drawable.ic_common_right_circle_white, Gravity.CENTER);
    }

    public void showFailureToast(CharSequence msg) {
        show(msg, R.drawable.common_sign_white, Gravity.CENTER);
    }

    public void showSuccessToastNoIcon(CharSequence msg) {
        show(msg, 0, Gravity.CENTER);
    }

    public void showToastBottomNoIcon(CharSequence msg) {
        show(msg, 0, Gravity.BOTTOM);
    }
}
