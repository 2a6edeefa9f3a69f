package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that survives a layout against an adapter changed without notification.
 */
public class FixedRecyclerView extends RecyclerView {

    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (IndexOutOfBoundsException e) {
            android.util.Log.w("FixedRecyclerView", "layout dropped", e);
        }
    }

    private boolean mHorizontalInSameDirectionParent;

    /**
     * A sideways list inside a sideways pager: while it can still scroll the way the finger goes,
     * the pager does not take the drag.
     */
    public void setupHorizontalWithSameDirectionParent() {
        mHorizontalInSameDirectionParent = true;
    }

    private boolean mVerticalInHorizontalPager;

    /**
     * An up-and-down list inside a sideways pager: a drag that goes more up or down than sideways
     * stays with the list.
     */
    public void setupVerticalWithHorizontalViewPager() {
        mVerticalInHorizontalPager = true;
    }

    private float mDownX;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (mHorizontalInSameDirectionParent && getParent() != null) {
            if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
                int direction = ev.getX() < mDownX ? 1 : -1;
                getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(direction));
            }
        }
        if (mVerticalInHorizontalPager && getParent() != null) {
            if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
            } else if (ev.getActionMasked() == android.view.MotionEvent.ACTION_MOVE) {
                getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX));
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
