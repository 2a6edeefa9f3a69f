/*
 * start shows the full time at once, then updates the text on each tick and passes the
 * milliseconds left to the listener. The finish shows zero and calls onComplete. stop, which also
 * runs on detach, cancels a running timer and calls onCancel, but only if one is running.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows a count-down from the given seconds as HH:mm:ss, ticking each second, and tells its
 * listener each tick, the end and a stop.
 */
public class CountDownTextView extends AppCompatTextView {

    private MyCountDownTimer mTimer;
    private OnCountDownListener mListener;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    /**
     * Starts again from seconds, dropping a count-down running.
     */
    public void start(long seconds) {
        stop();
        // The full time shows at once, before the first tick: start(90) shows 00:01:30.
        showTime(seconds * 1000);
        mTimer = new MyCountDownTimer(seconds * 1000, 1000) {
            @Override
            public boolean onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
                if (mListener != null) {
                    mListener.onCountDown(millisUntilFinished);
                }
                return true;
            }

            @Override
            public void onFinish() {
                // Cleared before onComplete, so a later stop finds no timer and calls no onCancel.
                mTimer = null;
                showTime(0);
                if (mListener != null) {
                    mListener.onComplete();
                }
            }
        };
        mTimer.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            if (mListener != null) {
                mListener.onCancel();
            }
        }
    }

    private void showTime(long millis) {
        // Adding 999 rounds up to whole seconds, so the display does not drop a second early:
        // 89001 ms shows 00:01:30. 3661000 ms gives 3661 s, shown as 01:01:01.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the count and calls onCancel if a timer is running.
        stop();
    }

    public interface OnCountDownListener {
        void onCountDown(long milliSeconds);

        void onComplete();

        void onCancel();
    }
}
