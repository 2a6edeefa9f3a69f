package com.bralatec.lib_common.dialog.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.bralatec.lib_common.dialog.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items showing visibleItems rows around the current one, which sits in the middle row
 * on the center colour. A drag moves the wheel a row per row height; a tap on a row turns to it.
 */
public class WheelView extends LinearLayout {

    private static final int ROW_HEIGHT_DP = 40;

    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private int centerColor;
    private boolean centerLimited;
    private boolean cyclic;
    private float downY;
    private boolean dragging;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        rebuild();
    }

    public void setCenterColorDrawable(int color) {
        centerColor = color;
        rebuild();
    }

    /** With the limit the wheel stops at its first and last items. */
    public void setCenterLimited(boolean limited) {
        centerLimited = limited;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    /** A cyclic wheel turns from its last item on to its first and back. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (cyclic && count > 0) {
            index = (index % count + count) % count;
        }
        setCurrentItem(index, false);
    }

    public void clearChangingListener() {
        changingListeners.clear();
    }

    public void clearScrollingListener() {
        scrollingListeners.clear();
    }

    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0 || index < 0 || (centerLimited && index >= count)) {
            return;
        }
        index = Math.min(index, count - 1);
        int old = currentItem;
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingStarted(this);
        }
        currentItem = index;
        rebuild();
        if (old != index) {
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        for (OnWheelScrollListener l : scrollingListeners) {
            l.onScrollingFinished(this);
        }
    }

    private int rowHeight() {
        return (int) (ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row = i >= 0 && i < adapter.getItemsCount() ? adapter.getItem(i, null, this) : new View(getContext());
            if (row.getParent() != null) {
                ((LinearLayout) row.getParent()).removeView(row);
            }
            row.setBackgroundColor(i == currentItem ? centerColor : 0);
            final int index = i;
            row.setOnClickListener(v -> setCurrentItem(index, true));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int rows = Math.round((downY - event.getY()) / rowHeight());
            if (rows != 0) {
                if (cyclic) {
                    setCurrentItem(currentItem + rows);
                } else {
                    int last = adapter == null ? 0 : adapter.getItemsCount() - 1;
                    setCurrentItem(Math.min(last, Math.max(0, currentItem + rows)), true);
                }
            }
        }
        return true;
    }
}
