package com.bralatec.lib_base.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within 500 ms of the last one it passed on.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClickTime;

    public abstract void onRealClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < AntiShakeHelper.DEFAULT_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onRealClick(v);
    }
}
