/*
 * Measures a LinearLayoutManager normally, but once more children are laid out than maxCount, caps
 * the height at the lowest bottom among the first maxCount children plus bottom padding. The
 * RecyclerView then shows that many rows and scrolls the rest.
 */
package com.bralatec.module_publish.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that grows with its items up to maxCount rows, then keeps that height.
 */
public class MaxCountLayoutManager extends LinearLayoutManager {
    /**
     * -1, or any value of 0 or less, turns the cap off.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        if (maxCount > 0 && getChildCount() > maxCount) {
            int bottom = 0;
            // With maxCount 3, rows ending at 100, 200 and 300, no margins and 16 bottom padding,
            // bottom is 300 and the height is capped at 316.
            for (int i = 0; i < maxCount; i++) {
                View child = getChildAt(i);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                bottom = Math.max(bottom, getDecoratedBottom(child) + lp.bottomMargin);
            }
            // Math.min keeps any smaller height the parent already set.
            heightSize = Math.min(heightSize, bottom + getPaddingBottom());
        }
        super.setMeasuredDimension(widthSize, heightSize);
    }
}
