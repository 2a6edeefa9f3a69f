/*
 * Arranges a RecyclerView in a line, not reversed, and makes every smooth scroll to a position
 * slow by giving the scroller a long time per pixel.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout whose smooth scrolls go slowly, for lists that scroll by themselves.
 */
public class AutoScrollLinearLayoutManager extends LinearLayoutManager {

    public AutoScrollLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, 500 ms per inch of screen: at 480 dpi a pixel takes
                // about 1.04 ms, a 300-pixel row about 312 ms.
                return 500f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
