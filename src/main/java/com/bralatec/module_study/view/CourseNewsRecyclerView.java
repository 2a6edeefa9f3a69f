package com.bralatec.module_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A course's latest comments, one after the other: while shown it moves on to the next row every
 * few seconds (its adapter repeats the comments without end). It takes no touches; a tap goes to
 * the row it sits in.
 */
public class CourseNewsRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000L;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getItemCount() > 1 && getLayoutManager() != null) {
                View first = getChildCount() > 0 ? getChildAt(0) : null;
                if (first != null) {
                    smoothScrollToPosition(getChildAdapterPosition(first) + 1);
                }
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CourseNewsRecyclerView(Context context) {
        this(context, null);
    }

    public CourseNewsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent e) {
        return false;
    }
}
