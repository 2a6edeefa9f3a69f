/*
 * Draws a full grey track ring, then a coloured arc starting at 12 o'clock whose sweep is progress
 * out of max times 360 degrees. Only setProgress redraws the view.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top in proportion to progress / max.
 */
public class CircleProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke, converted to pixels with the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        // No redraw happens here: a new max shows on the next draw, such as after setProgress.
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the ring is not clipped at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0xFFF2F2F2);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFF7385);
        // Starting at -90 degrees puts the arc start at the top. Progress 25 of 100 sweeps 90
        // degrees, to 3 o'clock. Math.max turns a max of 0 into 1 so the division is always
        // defined.
        canvas.drawArc(oval, -90, 360f * progress / Math.max(1, max), false, paint);
    }
}
