/*
 * Counts down on the main thread's Handler by re-posting one Runnable, which works out the time
 * left from the elapsed-realtime clock each time, so the end time does not drift with late posts.
 * start() and resume() set the end time from millisLeft. pause() stores what remained back into
 * millisLeft and removes the pending tick. cancel() removes it and leaves millisLeft as it was.
 * The running and paused flags gate the calls: start needs not running, pause needs running, and
 * resume needs paused.
 */
package com.bralatec.lib_common.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down on the main thread that can be paused and resumed. onTick returning false stops
 * it (no further callbacks).
 */
public abstract class MyCountDownTimer {
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Time still to run while stopped or paused. It is read only when start or resume set
     * stopTimeInFuture, so it is stale while counting, and it is set to 0 on finish.
     */
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Recomputed from the clock each tick rather than by subtracting intervals, so late
            // posts do not lengthen the count.
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = 0;
                onFinish();
                return;
            }
            if (!onTick(left)) {
                running = false;
                return;
            }
            // The last delay is cut short to land on the end: with a 1000 ms interval and 350 ms
            // left, the next run comes after 350 ms and finishes.
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisLeft = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract boolean onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void onStart() {
    }

    public void onCancel() {
    }

    public final synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        // A start after pause continues from the paused remainder. After a finish millisLeft is 0,
        // so start calls onStart and then finishes on the first tick.
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        onStart();
        handler.post(tick);
    }

    public final synchronized void cancel() {
        // onCancel fires only if the timer was counting or paused, so repeated cancel calls report
        // once.
        boolean wasActive = running || paused;
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
        if (wasActive) {
            onCancel();
        }
    }

    public final synchronized void pause() {
        if (!running) {
            return;
        }
        running = false;
        paused = true;
        // Clamped at 0 in case the end passed before the pending tick ran.
        millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        handler.removeCallbacks(tick);
    }

    public final synchronized void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }
}
