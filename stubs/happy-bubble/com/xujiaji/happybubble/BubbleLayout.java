// Replaces happy-bubble's BubbleLayout: a rounded bubble with a pointer on its top or bottom edge.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * All sizes start at 0, and no XML attributes or shadow are used, so no pointer shows until
 * setLookLength and setLookWidth are called. The library's BubbleLayout starts with non-zero sizes
 * from its attributes and draws a shadow.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mLookLength;
    private int mLookWidth;
    private int mBubbleRadius;
    private int mBubblePadding;
    private boolean mLookUp = true;
    private int mLookPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setBubbleColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setLookLength(int length) {
        mLookLength = length;
        updatePadding();
    }

    public void setLookWidth(int width) {
        mLookWidth = width;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        mBubbleRadius = radius;
        invalidate();
    }

    public void setBubblePadding(int padding) {
        mBubblePadding = padding;
        updatePadding();
    }

    void setLook(boolean up, int position) {
        mLookUp = up;
        mLookPosition = position;
        updatePadding();
    }

    private void updatePadding() {
        int top = mBubblePadding + (mLookUp ? mLookLength : 0);
        int bottom = mBubblePadding + (mLookUp ? 0 : mLookLength);
        setPadding(mBubblePadding, top, mBubblePadding, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float top = mLookUp ? mLookLength : 0;
        float bottom = mLookUp ? h : h - mLookLength;
        mRect.set(0, top, w, bottom);
        mPath.reset();
        mPath.addRoundRect(mRect, mBubbleRadius, mBubbleRadius, Path.Direction.CW);
        float half = mLookWidth / 2f;
        float x = Math.max(mBubbleRadius + half, Math.min(w - mBubbleRadius - half, mLookPosition));
        if (mLookUp) {
            mPath.moveTo(x - half, top);
            mPath.lineTo(x, 0);
            mPath.lineTo(x + half, top);
        } else {
            mPath.moveTo(x - half, bottom);
            mPath.lineTo(x, h);
            mPath.lineTo(x + half, bottom);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
