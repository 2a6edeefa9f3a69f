/*
 * Wraps a click listener and passes a click on only when at least the interval (500 ms by default)
 * has passed since the last click it forwarded; each wrapper keeps its own time.
 */
package com.bralatec.lib_base.util;

import android.view.View;

public class OnSingleClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    private long lastClickTime;

    public OnSingleClickListener(View.OnClickListener listener) {
        this(listener, AntiShakeHelper.DEFAULT_INTERVAL);
    }

    public OnSingleClickListener(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = android.os.SystemClock.elapsedRealtime();
        // lastClickTime 0 means nothing has been forwarded yet. elapsedRealtime keeps counting
        // through deep sleep and ignores wall-clock changes.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        listener.onClick(v);
    }
}
