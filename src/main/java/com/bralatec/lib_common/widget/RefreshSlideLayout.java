/*
 * Watches every touch passing through before the children see it. When a drag goes down more than
 * six touch slops from where it began, while nothing inside can scroll up, it starts the given
 * SmartRefreshLayout's refresh. Events are always passed on unchanged, so the children still get
 * the whole gesture. With no refresh layout set, it acts as a plain FrameLayout.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshSlideLayout extends FrameLayout {

    private SmartRefreshLayout mRefreshLayout;
    private float mDownY;
    private final int mSlop;

    public RefreshSlideLayout(Context context) {
        this(context, null);
    }

    public RefreshSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A downward slide over this layout's content, while that content is at its top, refreshes
     * the given layout even where a child would take the drag.
     */
    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRefreshLayout != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mSlop * 6
                    && !mRefreshLayout.isRefreshing() && !canChildScrollUp(this)) {
                // Moving the start point out of reach stops further triggers in this gesture until
                // the next down. With an 8 px slop, the drag must pass 48 px.
                mDownY = Float.MAX_VALUE;
                mRefreshLayout.autoRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canChildScrollUp(View view) {
        // Checks this view itself first, then every descendant; any that can still scroll up means
        // the drag belongs to it.
        if (view.getVisibility() == VISIBLE && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
