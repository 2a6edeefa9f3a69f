/*
 * Runs an endless alpha animation from 1 to 0.3 and back every 1200 ms while attached. On detach
 * the animation is cancelled and the alpha reset to 1. pause and resume do nothing while the view
 * is detached, because the animator is null then.
 */
package com.bralatec.lib_common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that fades in and out while shown; pause holds it, resume goes on.
 */
public class BlinkTextView extends AppCompatTextView {

    private ObjectAnimator mAnimator;

    public BlinkTextView(Context context) {
        this(context, null);
    }

    public BlinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a single animator if attach is reported again before a detach.
        if (mAnimator == null) {
            mAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f);
            mAnimator.setDuration(1200);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropped so the next attach builds and starts a fresh animator.
            mAnimator = null;
        }
        // Cancelling leaves alpha wherever the animation stopped, for example 0.5, so it is reset
        // to show the text fully.
        setAlpha(1f);
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public void resume() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }
}
