/*
 * Shows the coupon's name and fixed amount followed by the time left as hours, minutes and
 * seconds, refreshed by a CountDownTimer with one-second ticks. start cancels any running timer
 * before making a new one; stop cancels it and reports onCancel only when a timer was running. A
 * timer that runs out clears itself and reports onComplete instead.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralatec.lib_base.bean.payment.CouponEntity;

import java.util.Locale;

/**
 * A coupon with the time left to use it ("hh:mm:ss"), counting down in seconds.
 */
public class CouponCountDownLayout extends FrameLayout {

    private final TextView textView;
    private CouponEntity coupon;
    private long remaining;
    private CountDownTimer timer;
    private OnCountDownListener listener;

    public CouponCountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#FF7385"));
        textView.setPadding(16, 8, 16, 8);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
        render();
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start(long seconds) {
        // Stopping first means two timers never run at once; it also sends onCancel to the
        // listener if a timer was running.
        stop();
        remaining = seconds;
        render();
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the milliseconds, so 59999 ms left shows 59 seconds.
                remaining = millisUntilFinished / 1000;
                render();
                if (listener != null) {
                    listener.onCountDown(remaining);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field first means a later stop finds no timer and sends no
                // onCancel.
                timer = null;
                remaining = 0;
                render();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    private void render() {
        // With no coupon set, only the time is shown.
        String name = coupon == null ? "" : coupon.name + " ¥" + coupon.fixAmount;
        // For 3725 seconds: 3725 / 3600 = 1, 3725 / 60 % 60 = 2, 3725 % 60 = 5, shown as 01:02:05;
        // hours are not capped at 24.
        textView.setText(String.format(Locale.CHINA, "%s  %02d:%02d:%02d", name, remaining / 3600, remaining / 60 % 60, remaining % 60));
    }

    public interface OnCountDownListener {
        void onComplete();

        void onCancel();

        void onCountDown(long time);
    }
}
