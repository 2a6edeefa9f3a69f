// Replaces the AudioWaveView library's view: draws the peaks a BaseRecorder adds to its list, as bars.
package com.shuyu.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioWaveView extends View {

    private static final long FRAME_MILLIS = 50;

    private final ArrayList<Short> mRecList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mStep;
    private BaseRecorder mRecorder;
    private boolean mRunning;
    private boolean mPause;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                if (!mPause) {
                    invalidate();
                }
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStep = getResources().getDisplayMetrics().density;
        // The colour is fixed here and attrs are only passed on to View, unlike the library view,
        // which takes its wave colour and sizes from XML attributes.
        mPaint.setColor(0xFFFF7385);
        mPaint.setStrokeWidth(mStep / 2);
    }

    public ArrayList<Short> getRecList() {
        return mRecList;
    }

    public void setBaseRecorder(BaseRecorder recorder) {
        mRecorder = recorder;
    }

    public void startView() {
        synchronized (mRecList) {
            mRecList.clear();
        }
        mRunning = true;
        removeCallbacks(mFrame);
        post(mFrame);
    }

    public void stopView() {
        mRunning = false;
        mRecorder = null;
        removeCallbacks(mFrame);
        invalidate();
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        canvas.drawLine(0, middle, getWidth(), middle, mPaint);
        if (mRecorder == null) {
            return;
        }
        synchronized (mRecList) {
            for (int i = 0; i < mRecList.size(); i++) {
                float half = middle * mRecList.get(i) / Short.MAX_VALUE;
                float x = i * mStep;
                canvas.drawLine(x, middle - half, x, middle + half, mPaint);
            }
        }
    }
}
