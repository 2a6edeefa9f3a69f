/*
 * Shows a pink label counting whole seconds down to an award, ticking once a second through a
 * posted Runnable between start and stop. setTotalCount resets the count and halts any tick; the
 * listener hears start, each tick's remaining seconds, stop, and completion when the count reaches
 * zero. After completion start does nothing until a new total is set.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The study challenge's award bubble: counts down the seconds still to study while the video plays
 * (start/stop), and shows that the award can be taken once it reaches zero.
 */
public class AwardFloatView extends FrameLayout {

    public interface OnCountDownListener {
        void onStart();

        void onCountDown(long time);

        void onStop();

        void onComplete();
    }

    private final TextView mText;
    private long mRemaining;
    private boolean mRunning;
    private OnCountDownListener mListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The guard keeps the count from going below zero.
            if (mRemaining > 0) {
                mRemaining--;
            }
            show();
            if (mListener != null) {
                mListener.onCountDown(mRemaining);
            }
            // At zero the ticking ends and onComplete fires; otherwise the next tick is posted a
            // second later, so a total of 3 shows 2, 1, 0 over three seconds.
            if (mRemaining == 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onComplete();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public AwardFloatView(Context context) {
        this(context, null);
    }

    public AwardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        mText.setBackgroundColor(0xFFFF7385);
        mText.setPadding(20, 10, 20, 10);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTotalCount(long seconds) {
        removeCallbacks(mTick);
        mRunning = false;
        // A negative total becomes zero, which shows the claim text at once and makes start a
        // no-op.
        mRemaining = Math.max(seconds, 0);
        show();
    }

    public boolean isCountDownFinish() {
        return mRemaining == 0;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void start() {
        // Starting twice or with nothing left is ignored, so onStart is not sent without a tick to
        // follow and two ticks never run together.
        if (mRunning || mRemaining == 0) {
            return;
        }
        mRunning = true;
        if (mListener != null) {
            mListener.onStart();
        }
        postDelayed(mTick, 1000);
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        removeCallbacks(mTick);
        if (mListener != null) {
            mListener.onStop();
        }
    }

    private void show() {
        mText.setText(mRemaining > 0 ? mRemaining + "秒后领奖" : "领取奖励");
    }
}
