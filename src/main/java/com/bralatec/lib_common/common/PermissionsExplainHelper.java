package com.bralatec.lib_common.common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Tells the user why a permission is asked: a banner at the top of the current page, shown a
 * moment after the system prompt opens and removed when its answer comes back.
 */
public final class PermissionsExplainHelper {

    private static final long SHOW_DELAY_MS = 300L;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static TextView sBanner;
    private static Runnable sPending;

    private PermissionsExplainHelper() {
    }

    public static void showExplainDelayed(String explain) {
        hideExplain();
        sPending = () -> {
            sPending = null;
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            TextView banner = new TextView(activity);
            banner.setText(explain);
            banner.setTextColor(Color.WHITE);
            banner.setBackgroundColor(0xCC333333);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            banner.setPadding(padding, padding, padding, padding);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            sBanner = banner;
        };
        HANDLER.postDelayed(sPending, SHOW_DELAY_MS);
    }

    public static void hideExplain() {
        if (sPending != null) {
            HANDLER.removeCallbacks(sPending);
            sPending = null;
        }
        if (sBanner != null && sBanner.getParent() instanceof ViewGroup) {
            ((ViewGroup) sBanner.getParent()).removeView(sBanner);
        }
        sBanner = null;
    }
}
