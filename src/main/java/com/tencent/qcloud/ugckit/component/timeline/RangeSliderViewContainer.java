/*
 * Times are in ms, on a timeline mMaxDurationMs long that spans the view's width. init sets the
 * range, showEdit and setEditComplete switch whether touches are taken, and the colour shows which
 * mode is on. A drag moves the nearer edge on each event, and the listener gets the start and end
 * on lift.
 */
package com.tencent.qcloud.ugckit.component.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One effect's time range drawn over the timeline. While being edited its edges can be dragged;
 * the listener hears the new range when the finger lifts.
 */
public class RangeSliderViewContainer extends View {
    private final Paint mPaint = new Paint();
    private VideoProgressController mController;
    private long mStartTimeMs;
    private long mDurationMs;
    private long mMaxDurationMs;
    /**
     * A new slider starts in edit mode.
     */
    private boolean mEditing = true;
    /**
     * 0 none, 1 start edge, 2 end edge.
     */
    private int mDragging;
    private OnDurationChangeListener mListener;

    public interface OnDurationChangeListener {
        void onDurationChange(long startTime, long endTime);
    }

    public RangeSliderViewContainer(Context context) {
        super(context);
    }

    /** start and duration in ms, on a timeline maxDurationMs long. */
    public void init(VideoProgressController controller, long startTimeMs, long durationMs, long maxDurationMs) {
        mController = controller;
        mStartTimeMs = startTimeMs;
        mDurationMs = durationMs;
        mMaxDurationMs = maxDurationMs;
        invalidate();
    }

    public void setDurationChangeListener(OnDurationChangeListener listener) {
        mListener = listener;
    }

    public long getStartTimeMs() {
        return mStartTimeMs;
    }

    public long getDuration() {
        return mDurationMs;
    }

    public void showEdit() {
        mEditing = true;
        invalidate();
    }

    public void setEditComplete() {
        mEditing = false;
        invalidate();
    }

    public boolean isEditing() {
        return mEditing;
    }

    private float toX(long ms) {
        return mMaxDurationMs <= 0 ? 0 : getWidth() * ms / (float) mMaxDurationMs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stronger alpha while editing, fainter once editing is complete.
        mPaint.setColor(mEditing ? 0xccff3b30 : 0x66ff3b30);
        canvas.drawRect(toX(mStartTimeMs), 0, toX(mStartTimeMs + mDurationMs), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when not editing lets touches reach whatever lies underneath.
        if (!mEditing || mMaxDurationMs <= 0 || getWidth() <= 0) {
            return false;
        }
        long ms = (long) (Math.max(0, Math.min(getWidth(), event.getX())) * mMaxDurationMs / getWidth());
        // The current end is computed before any change, so a start drag keeps it fixed.
        long end = mStartTimeMs + mDurationMs;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer edge wins; ties go to the start.
                mDragging = Math.abs(ms - mStartTimeMs) <= Math.abs(ms - end) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDragging == 1) {
                    // The start cannot pass the end, so the range can shrink to zero. E.g. with
                    // start 2000 and duration 3000, dragging the start to 6000 leaves start 5000
                    // and duration 0.
                    mStartTimeMs = Math.min(ms, end);
                    mDurationMs = end - mStartTimeMs;
                } else if (mDragging == 2) {
                    // Dragging the end before the start also gives duration 0. The end never
                    // passes mMaxDurationMs because x is clamped to the width.
                    mDurationMs = Math.max(ms, mStartTimeMs) - mStartTimeMs;
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = 0;
                    if (mListener != null) {
                        // The listener gets the end time, not the duration.
                        mListener.onDurationChange(mStartTimeMs, mStartTimeMs + mDurationMs);
                    }
                }
                return true;
            default:
                // Cancel keeps the changes made by earlier moves and does not notify.
                mDragging = 0;
                return true;
        }
    }
}
