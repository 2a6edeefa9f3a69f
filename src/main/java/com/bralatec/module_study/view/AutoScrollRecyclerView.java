/*
 * While attached, every three seconds posts a smooth scroll to the row after the first visible
 * child; the step reschedules itself until the view is detached. Any touch removes the pending
 * step, and lifting or cancelling the finger schedules it again three seconds later, so the list
 * stands still under the finger.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bralatec.lib_common.widget.FixedRecyclerView;

/**
 * A list that moves on to its next row every few seconds while shown (its adapter repeats the rows
 * without end); a finger on it holds it.
 */
public class AutoScrollRecyclerView extends FixedRecyclerView {

    private static final long INTERVAL = 3000L;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // No adapter, fewer than two rows, no layout manager or no laid-out child skip the
            // move, but the step is still rescheduled.
            if (getAdapter() != null && getAdapter().getItemCount() > 1 && getLayoutManager() != null) {
                View first = getChildCount() > 0 ? getChildAt(0) : null;
                if (first != null) {
                    smoothScrollToPosition(getChildAdapterPosition(first) + 1);
                }
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Removing first keeps a single pending step, so repeated up events don't stack timers.
        removeCallbacks(next);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
