/*
 * Builds one centred TextView for each adapter page title inside a single horizontal LinearLayout
 * and keeps the selection in step with the pager in two directions. A tapped tab calls
 * setCurrentItem, and the pager's onPageSelected callback restyles the tabs and scrolls the chosen
 * one to the middle. The tabs are built only inside setViewPager, so the row shows the adapter's
 * count and titles as they were at that call.
 */
package com.bralatec.lib_base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one for each page title of a ViewPager; the current tab shows larger
 * and bold and is scrolled into view. Tapping a tab turns to its page.
 */
public class SlidingScaleTabLayout extends HorizontalScrollView {

    /**
     * Scale is a draw-time transform, so the selected tab grows without changing its layout width
     * or moving its neighbours.
     */
    private static final float SELECTED_SCALE = 1.2f;
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Read when a tab is clicked, so changing it affects later taps without rebuilding the tabs.
     */
    private boolean mSnapOnTabClick;

    private final ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than this view, which is what makes it
        // scroll.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tabs follow the pager's adapter as it is now; call again after changing the adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaches from the previous pager so its page changes no longer restyle these tabs.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12dp in pixels, e.g. 24 at density 2, applied left and right of each title.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            // An effectively final copy of i for the click lambda.
            int position = i;
            // The second argument is smoothScroll, so snap mode jumps straight to the page.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position, !mSnapOnTabClick));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the tabs for the pager's current page right away, because no page-change callback
        // fires for it.
        updateTabSelection(viewPager.getCurrentItem());
    }

    /**
     * With snap set, a tapped tab turns to its page at once instead of scrolling there.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        mSnapOnTabClick = snapOnTabClick;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setScaleX(selected ? SELECTED_SCALE : 1f);
            tab.setScaleY(selected ? SELECTED_SCALE : 1f);
        }
        // getChildAt returns null for a position outside the tabs, such as on an empty adapter,
        // and then no scroll happens.
        View current = mTabsContainer.getChildAt(position);
        if (current != null) {
            // Posted so the scroll runs after layout has given the tabs their positions; it
            // centres the tab, e.g. left 300, width 100 in a 400-wide view scrolls to 300 - 150 =
            // 150.
            post(() -> smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0));
        }
    }
}
