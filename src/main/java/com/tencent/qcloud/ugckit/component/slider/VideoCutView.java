/*
 * Times are in milliseconds and map linearly onto the view's width: toX goes from time to x, and
 * onTouchEvent goes back. setMediaDuration resets the range to the whole video and drops old
 * thumbnails. New thumbnails then arrive one by one through addThumbnail and fill equal slots from
 * the left. On down the nearer edge is picked, moves shift it through moveEdge, and up reports the
 * final range.
 */
package com.tencent.qcloud.ugckit.component.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the video side by side with a range over them; dragging either edge changes the
 * range, which the listener hears when the finger lifts.
 */
public class VideoCutView extends View {
    /**
     * Shortest allowed range, in ms.
     */
    private static final long MIN_RANGE_MS = 1000;

    public interface OnRangeChangeListener {
        void onRangeChanged(long startMs, long endMs);
    }

    private final List<Bitmap> mThumbnails = new ArrayList<>();
    private final Paint mMaskPaint = new Paint();
    private final Paint mEdgePaint = new Paint();
    private final Rect mDst = new Rect();
    /**
     * Number of equal slots the width is split into for thumbnails.
     */
    private int mThumbnailCount = 1;
    private long mDurationMs;
    private long mStartMs;
    private long mEndMs;
    /**
     * 0 none, 1 start edge, 2 end edge.
     */
    private int mDragging;
    private OnRangeChangeListener mListener;

    public VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0x99000000);
        mEdgePaint.setColor(0xffffffff);
        mEdgePaint.setStrokeWidth(6);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    /** The whole video is selected at first. */
    public void setMediaDuration(long durationMs, int thumbnailCount) {
        mDurationMs = durationMs;
        // At least one slot, so onDraw never divides by zero.
        mThumbnailCount = Math.max(1, thumbnailCount);
        mStartMs = 0;
        mEndMs = durationMs;
        mThumbnails.clear();
        invalidate();
    }

    public void addThumbnail(Bitmap bitmap) {
        mThumbnails.add(bitmap);
        invalidate();
    }

    public long getStartTime() {
        return mStartMs;
    }

    public long getEndTime() {
        return mEndMs;
    }

    private float toX(long ms) {
        // E.g. in a view 1000 px wide showing 20000 ms, 5000 ms maps to x 250; an unknown duration
        // draws everything at 0.
        return mDurationMs <= 0 ? 0 : getWidth() * ms / (float) mDurationMs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division; e.g. 1005 px over 10 slots gives 100 px each, leaving 5 px unfilled at
        // the right.
        int slot = getWidth() / mThumbnailCount;
        for (int i = 0; i < mThumbnails.size(); i++) {
            Bitmap bitmap = mThumbnails.get(i);
            if (bitmap != null) {
                mDst.set(i * slot, 0, (i + 1) * slot, getHeight());
                canvas.drawBitmap(bitmap, null, mDst, null);
            }
        }
        // Everything outside the range is shaded, and white lines mark its edges.
        float left = toX(mStartMs);
        float right = toX(mEndMs);
        canvas.drawRect(0, 0, left, getHeight(), mMaskPaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mMaskPaint);
        canvas.drawLine(left, 0, left, getHeight(), mEdgePaint);
        canvas.drawLine(right, 0, right, getHeight(), mEdgePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until a duration and a width are known, the view does not take the touch.
        if (mDurationMs <= 0 || getWidth() <= 0) {
            return false;
        }
        // x is clamped to the view, then scaled to a time; e.g. x 1200 in a 1000 px view of 20000
        // ms gives 20000.
        long ms = (long) (Math.max(0, Math.min(getWidth(), event.getX())) * mDurationMs / getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The edge nearer the touch is dragged; on a tie the start edge wins.
                mDragging = Math.abs(ms - mStartMs) <= Math.abs(ms - mEndMs) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveEdge(ms);
                return true;
            case MotionEvent.ACTION_UP:
                // The lift position is applied before the listener hears the range.
                moveEdge(ms);
                mDragging = 0;
                if (mListener != null) {
                    mListener.onRangeChanged(mStartMs, mEndMs);
                }
                return true;
            default:
                // Cancel keeps whatever range the moves set but does not call the listener.
                mDragging = 0;
                return true;
        }
    }

    /** The range never gets shorter than a second (or the whole video when it is shorter). */
    private void moveEdge(long ms) {
        // E.g. with a 20000 ms video and the end at 8000, dragging the start to 7500 stops it at
        // 7000. A 600 ms video gets a 600 ms minimum, so the start stays at 0 while the end is at
        // 600.
        long min = Math.min(MIN_RANGE_MS, mDurationMs);
        if (mDragging == 1) {
            mStartMs = Math.min(ms, mEndMs - min);
        } else if (mDragging == 2) {
            mEndMs = Math.max(ms, mStartMs + min);
        }
        invalidate();
    }
}
