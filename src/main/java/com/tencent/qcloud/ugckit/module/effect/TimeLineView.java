/*
 * Frame that stacks range slider views over each other and draws a white vertical cursor above
 * them. The times live in a VideoProgressController built with this view; the time getters and
 * setters pass straight through to it, and dispatchDraw reads its total and current time to place
 * the cursor.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qcloud.ugckit.component.timeline.RangeSliderViewContainer;
import com.tencent.qcloud.ugckit.component.timeline.VideoProgressController;

/** The editor's timeline: effect ranges laid over it and a line at the current time. */
public class TimeLineView extends FrameLayout {
    private final VideoProgressController mVideoProgressController;
    private final Paint mCursorPaint = new Paint();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups are marked as not drawing by default; this clears that flag so the view takes
        // part in drawing.
        setWillNotDraw(false);
        mCursorPaint.setColor(0xffffffff);
        mCursorPaint.setStrokeWidth(4);
        mVideoProgressController = new VideoProgressController(this);
    }

    /** Sets the length of the timeline and puts the current time at its start. */
    public void initVideoProgressLayout(long totalDurationMs) {
        mVideoProgressController.setTotalDurationMs(totalDurationMs);
        mVideoProgressController.setCurrentTimeMs(0);
    }

    public VideoProgressController getVideoProgressController() {
        return mVideoProgressController;
    }

    public long getCurrentTime() {
        return mVideoProgressController.getCurrentTimeMs();
    }

    public void setCurrentTime(long timeMs) {
        mVideoProgressController.setCurrentTimeMs(timeMs);
    }

    public void addSliderView(RangeSliderViewContainer view) {
        // Each slider fills the whole frame, so the sliders overlap and draw in the order they
        // were added.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeSliderView(View view) {
        removeView(view);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the cursor above every slider.
        super.dispatchDraw(canvas);
        long total = mVideoProgressController.getTotalDurationMs();
        // A total of zero, as before initVideoProgressLayout, skips the cursor and avoids dividing
        // by zero.
        if (total > 0) {
            // e.g. width 1000 px at 2,500 ms of 10,000 ms gives x = 250; the float cast keeps the
            // division from truncating.
            float x = getWidth() * getCurrentTime() / (float) total;
            canvas.drawLine(x, 0, x, getHeight(), mCursorPaint);
        }
    }
}
