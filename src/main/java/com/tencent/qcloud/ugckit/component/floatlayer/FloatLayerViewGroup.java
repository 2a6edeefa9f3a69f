/*
 * FrameLayout measures the children, and onLayout places each one so its centre sits at its own
 * getCenterX/getCenterY. mSelectedIndex mirrors which child draws its border. Adding a child
 * selects it, and removing one shifts or clears the index. A down on a child selects the topmost
 * hit child before the event reaches it.
 */
package com.tencent.qcloud.ugckit.component.floatlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The overlay holding the float layer views, each laid out around its centre, with at most one
 * selected.
 */
public class FloatLayerViewGroup extends FrameLayout {
    /**
     * Index of the selected child, or -1 for none.
     */
    private int mSelectedIndex = -1;
    private boolean mChildSingleClick = true;
    private boolean mChildDoubleClick = true;
    /**
     * Event time of the last down on a child, compared with the next down to detect a double
     * click.
     */
    private long mLastDownTime;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onLayerOperationViewItemClick(FloatLayerView view, int lastSelectedPos, int currentSelectedPos);

        void onLayerOperationViewItemDoubleClick(FloatLayerView view, int lastSelectedPos, int currentSelectedPos);
    }

    public FloatLayerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void enableChildSingleClick(boolean enable) {
        mChildSingleClick = enable;
    }

    public void enableDoubleChildClick(boolean enable) {
        mChildDoubleClick = enable;
    }

    /** Adds the view and selects it. */
    public void addOperationView(FloatLayerView view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The new child is last, so it is on top and becomes the selected one.
        selectOperationView(getChildCount() - 1);
    }

    public void removeOperationView(FloatLayerView view) {
        int index = indexOfChild(view);
        if (index < 0) {
            return;
        }
        removeView(view);
        // The index keeps pointing at the same child; e.g. with child 2 selected, removing child 0
        // makes it 1.
        if (index == mSelectedIndex) {
            mSelectedIndex = -1;
        } else if (index < mSelectedIndex) {
            mSelectedIndex--;
        }
    }

    public FloatLayerView getOperationView(int index) {
        // Children are cast to FloatLayerView, so only such views may be added to this group.
        return (FloatLayerView) getChildAt(index);
    }

    public void selectOperationView(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getOperationView(i).setLayerSelected(i == index);
        }
        // An out-of-range index such as -1 clears every border and stores -1.
        mSelectedIndex = index >= 0 && index < getChildCount() ? index : -1;
    }

    public int getSelectedViewIndex() {
        return mSelectedIndex;
    }

    public FloatLayerView getSelectedLayerOperationView() {
        return mSelectedIndex < 0 ? null : getOperationView(mSelectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            FloatLayerView child = getOperationView(i);
            // FrameLayout gravity is not applied: the child is centred on its centre point, even
            // if it then reaches past the group's edges.
            int l = Math.round(child.getCenterX() - child.getMeasuredWidth() / 2f);
            int t = Math.round(child.getCenterY() - child.getMeasuredHeight() / 2f);
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    /** A touch on a child selects it; the listener hears it when child clicks are enabled. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Children are scanned from last to first because later children draw on top.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (ev.getX() >= child.getLeft() && ev.getX() < child.getRight()
                        && ev.getY() >= child.getTop() && ev.getY() < child.getBottom()) {
                    int last = mSelectedIndex;
                    selectOperationView(i);
                    // A double click is a second down within 300 ms on the child that was already
                    // selected. E.g. downs at 1000 and 1200 ms on child 1 count, while the first
                    // down on a newly selected child never does.
                    boolean doubleClick = ev.getEventTime() - mLastDownTime < 300 && last == i;
                    mLastDownTime = ev.getEventTime();
                    // When double clicks are disabled, a double click falls back to the
                    // single-click callback.
                    if (mListener != null && doubleClick && mChildDoubleClick) {
                        mListener.onLayerOperationViewItemDoubleClick(getOperationView(i), last, i);
                    } else if (mListener != null && mChildSingleClick) {
                        mListener.onLayerOperationViewItemClick(getOperationView(i), last, i);
                    }
                    break;
                }
            }
        }
        // Returning false lets the gesture flow on to the child, which handles its own dragging.
        return false;
    }
}
