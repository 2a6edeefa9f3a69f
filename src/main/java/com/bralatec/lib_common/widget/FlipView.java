/*
 * Inflates one view of the adapter's layout for each data item and lets the adapter bind it. The
 * flipper then shows them one at a time every 3 s. The adapter keeps a link back to its view, so
 * setData rebuilds the children at once. Each rebuild stops flipping, so startFlipping must be
 * called again after new data.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Flips through its adapter's items one at a time (news, offers), each item a view of the
 * adapter's layout.
 */
public class FlipView extends ViewFlipper {

    private FlipAdapter mAdapter;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Milliseconds between flips.
        setFlipInterval(3000);
    }

    public void setAdapter(FlipAdapter adapter) {
        if (mAdapter != null) {
            // The old adapter is unlinked so its later setData calls no longer rebuild this view.
            mAdapter.mFlipView = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mFlipView = this;
        }
        populate();
    }

    public FlipAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Position of the item showing, -1 with no items.
     */
    public int getCurrentPos() {
        // getDisplayedChild is meaningful only with children, so an empty view reports -1.
        return getChildCount() == 0 ? -1 : getDisplayedChild();
    }

    @Override
    public void startFlipping() {
        // A single item stays put.
        if (getChildCount() > 1) {
            super.startFlipping();
        } else {
            // With zero or one child, flipping is stopped instead.
            stopFlipping();
        }
    }

    private void populate() {
        // Flipping is stopped and not restarted, and old views are removed before new ones are
        // added.
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.mData.size(); i++) {
            // The parent is passed for layout params, but the view is attached only by the addView
            // below.
            View view = LayoutInflater.from(getContext()).inflate(mAdapter.mLayoutResId, this, false);
            mAdapter.bind(view, i);
            addView(view);
        }
    }

    public abstract static class FlipAdapter<T> {
        private final int mLayoutResId;
        /**
         * The adapter's own list: setData copies items into it, so later changes to the caller's
         * list have no effect.
         */
        private final List<T> mData = new ArrayList<>();
        private FlipView mFlipView;

        public FlipAdapter(@LayoutRes int layoutResId) {
            mLayoutResId = layoutResId;
        }

        /**
         * Replaces the items; the flip view shows them from the first.
         */
        public void setData(List<T> data) {
            mData.clear();
            // A null list leaves no items, and the view is emptied.
            if (data != null) {
                mData.addAll(data);
            }
            if (mFlipView != null) {
                mFlipView.populate();
            }
        }

        private void bind(View view, int position) {
            convert(view, mData.get(position));
        }

        /**
         * Wraps the view in a BaseViewHolder, so a subclass can override either convert form.
         */
        protected void convert(@NonNull View view, T data) {
            convert(new BaseViewHolder(view), data);
        }

        /**
         * Empty by default: items show the layout as inflated unless a convert is overridden.
         */
        protected void convert(@NonNull BaseViewHolder holder, T item) {
        }
    }
}
