/*
 * Draws a thin ring as a progress gauge: a faint track plus a pink arc whose sweep is currentValue
 * degrees. setValue animates from the current sweep to a target over 300 ms with a cubic ease-out,
 * redrawing on every frame, while setValueNow jumps straight to the target. Each side measures its
 * exact size when one is given and otherwise asks for 300 px, capped by any at-most limit.
 */
package com.bralatec.lib_common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RingView extends View {
    /**
     * Used as the default for both width and height.
     */
    private static final int DEFAULT_MIN_WIDTH  = 300; // in pixels

    private float doughnutWidth = SmartUtil.dp2px(2); // 设置画笔宽度
    private Paint paint;
    private RectF rectF;
    private int width;
    private int height;
    private float currentValue = 0;

    public RingView(Context context) {
        super(context);
        paint = new Paint();
        rectF = new RectF();
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        rectF = new RectF();
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        rectF = new RectF();
    }


    private void resetParams() {
        width = getWidth(); // 控件宽度
        height = getHeight(); // 控件高度
    }

    private void initPaint() {
        paint.reset();
        paint.setAntiAlias(true); // 设置能否抗锯齿
    }

    private ValueAnimator valueAnimator;

    /**
     * Cancelling the running animator fires its end listener, which nulls the field before the new
     * animator is assigned. Starting from currentValue lets an interrupted animation continue
     * smoothly from where it stopped.
     */
    public void setValue(float angleInDegrees) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(currentValue, angleInDegrees);
        valueAnimator.setDuration(300);
        // Ease-out curve 1 - (1 - t)^3: halfway through the time, at t = 0.5, the arc has covered
        // 0.875 of the distance.
        valueAnimator.setInterpolator(input -> {
            input = 1 - input;
            return 1 - (input * input * input);
        });
        valueAnimator.addUpdateListener(animation -> {
            currentValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field means later calls skip the cancel step.
                valueAnimator = null;
            }
        });
        valueAnimator.start();
    }

    public void setValueNow(float angleInDegrees) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        currentValue = angleInDegrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reads the size on every draw, so the ring follows layout changes without any separate
        // size callback.
        resetParams();

        // Insets each edge by 1.25 stroke widths, 2.5 dp with the 2 dp stroke, which is more than
        // half the stroke, so the ring is never clipped at the view bounds.
        rectF.set((doughnutWidth * 1.5f + doughnutWidth) / 2, (doughnutWidth  * 1.5f + doughnutWidth) / 2,
                width - (doughnutWidth * 1.5f + doughnutWidth) / 2, height - (doughnutWidth + doughnutWidth * 1.5f) / 2);
        // Drawing angle 0 points to three o'clock, so rotating by -85 moves the start to 5 degrees
        // clockwise of twelve o'clock.
        canvas.rotate(-85, width / 2f, height / 2f);
        initPaint();
        paint.setStrokeWidth(doughnutWidth); // 设置画笔宽度
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x331993A3);
        paint.setAntiAlias(true)	; // 设置能否抗锯齿
        // The track covers only the part the pink arc leaves, so the two never overlap. For a
        // value of 90, the pink arc spans 0 to 90 and the track spans 90 to 360.
        canvas.drawArc(rectF, currentValue, 360 - currentValue, false, paint);

        initPaint();
        paint.setStrokeWidth(doughnutWidth); // 设置画笔宽度
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF7B83);
        canvas.drawArc(rectF, 0, currentValue, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measure(widthMeasureSpec), measure(heightMeasureSpec));
    }

    private int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(DEFAULT_MIN_WIDTH, size);
            } else {
                result = DEFAULT_MIN_WIDTH;
            }
        } else {
            result = size;
        }
        return result;
    }
}
