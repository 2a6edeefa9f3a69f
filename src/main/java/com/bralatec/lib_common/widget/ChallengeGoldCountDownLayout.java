/*
 * One text view shows the gold amount with two decimals and the time left as minutes and seconds.
 * setChallengeGold and each timer callback redraw it. start replaces any running countdown,
 * calling onCancel for it, then ticks each second to the listener. On finish the time is set to
 * zero and onComplete is called. Detaching cancels the timer without telling the listener.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * The challenge gold an order earns, with the time left to pay for it ("mm:ss").
 */
public class ChallengeGoldCountDownLayout extends FrameLayout {

    private final TextView textView;
    private float challengeGold;
    /**
     * Milliseconds left for display. It is 0 before start, so the text reads 00:00.
     */
    private long remaining;
    private CountDownTimer timer;
    private OnCountDownListener listener;

    public ChallengeGoldCountDownLayout(Context context) {
        this(context, null);
    }

    public ChallengeGoldCountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.parseColor("#E0A030"));
        textView.setPadding(16, 8, 16, 8);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Drawn at construction, so the view shows 0.00 and 00:00 before any setter runs.
        render();
    }

    public void setChallengeGold(float challengeGold) {
        this.challengeGold = challengeGold;
        render();
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Stops any earlier timer so it cannot keep writing remaining. onCancel fires only if one
        // was running.
        stop();
        remaining = millis;
        render();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                render();
                if (listener != null) {
                    listener.onCountDown(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so a stop() called from onComplete finds no
                // timer and calls no onCancel.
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
        // Integer division drops the part second: 65999 ms gives 65 s, shown as 01:05. Minutes are
        // not capped at 59, so 3600000 ms shows 60:00.
        long seconds = remaining / 1000;
        // The fixed locale keeps the number format the same whatever the device language.
        textView.setText(String.format(Locale.CHINA, "支付得挑战金 ¥%.2f  %02d:%02d", challengeGold, seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlike stop, detaching does not call onCancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnCountDownListener {
        void onCountDown(long time);

        void onComplete();

        void onCancel();
    }
}
