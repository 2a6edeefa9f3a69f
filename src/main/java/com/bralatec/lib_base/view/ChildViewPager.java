package com.bralatec.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager inside another scrolling parent: while a drag can still move its pages, the parent is
 * kept from taking the gesture.
 */
public class ChildViewPager extends ViewPager {

    private float mDownX;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Past its first or last page the drag goes back to the parent.
                getParent().requestDisallowInterceptTouchEvent(dx == 0 || canScrollHorizontally(dx > 0 ? -1 : 1));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
