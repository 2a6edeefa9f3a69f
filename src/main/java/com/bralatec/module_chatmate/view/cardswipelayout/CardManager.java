/*
 * Stacks at most the last MAX_SHOW adapter items, centered over one another, with the last item
 * full size and on top. Each card beneath it is scaled down by 5% and pushed down by 12 dp per
 * level.
 */
package com.bralatec.module_chatmate.view.cardswipelayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out as a stack: the last item of the adapter on top, up to MAX_SHOW cards, each
 * lower one a little smaller and further down.
 */
public class CardManager extends RecyclerView.LayoutManager {

    static final int MAX_SHOW = 3;
    private final float offsetPx;

    public CardManager(Context context) {
        // 12 dp in pixels; on a density-3 screen this is 36 px per level.
        offsetPx = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // Views are added in ascending position, so the last item is added last and drawn above
        // the rest; with 5 items, positions 2, 3 and 4 sit at levels 2, 1 and 0, scaled 0.9, 0.95
        // and 1.
        for (int position = Math.max(0, count - MAX_SHOW); position < count; position++) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = (getWidth() - getDecoratedMeasuredWidth(card)) / 2;
            int top = (getHeight() - getDecoratedMeasuredHeight(card)) / 2;
            layoutDecorated(card, left, top, left + getDecoratedMeasuredWidth(card), top + getDecoratedMeasuredHeight(card));
            int level = count - 1 - position;
            card.setScaleX(1 - 0.05f * level);
            card.setScaleY(1 - 0.05f * level);
            card.setTranslationY(offsetPx * level);
        }
    }
}
