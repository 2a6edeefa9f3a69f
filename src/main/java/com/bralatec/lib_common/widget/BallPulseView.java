/*
 * One repeating 0-to-1 animator drives a shared phase; each update stores the phase and redraws.
 * onDraw shifts the phase for each ball so the peaks follow one another. The animator runs only
 * while the view is attached and shown. Attaching and visibility changes start or cancel it, and
 * detaching always cancels it.
 */
package com.bralatec.lib_common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading indicator: three balls in a row that grow and shrink one after another while shown.
 */
public class BallPulseView extends View {

    private static final int BALLS = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mPhase;

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mAnimator.setDuration(750);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mPhase = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is one 8dp ball high and four times that wide, e.g. 24 by 96 pixels at
        // density 3, unless the parent's constraints decide otherwise.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 4, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) BALLS;
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        for (int i = 0; i < BALLS; i++) {
            // Ball i lags by i/3 of a cycle, and adding 1 keeps the value non-negative before the
            // modulo; for example, phase 0.1 for ball 2 gives 0.433.
            float phase = (mPhase + 1f - i / (float) BALLS) % 1f;
            // The radius runs from 30% at phase 0.5 to full size at phases 0 and 1.
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.cos(Math.PI * phase));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * scale, mPaint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        // isShown also checks ancestors, so a hidden parent stops the animation; the isStarted
        // check keeps repeated calls from restarting it at zero.
        if (isAttachedToWindow() && isShown()) {
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        } else {
            mAnimator.cancel();
        }
    }
}
