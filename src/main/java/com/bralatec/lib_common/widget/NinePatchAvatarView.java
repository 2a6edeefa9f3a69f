/*
 * Lays out up to nine avatar ImageViews as a centred square grid whose column count follows the
 * child count: one child fills the square, two to four use two columns, and five to nine use
 * three. The populate methods rebuild the children and hand each image to BaseGlideRequestHelper.
 * onMeasure makes the view a square of the smaller offered side and sizes every child to one cell.
 * onLayout centres the rows vertically and centres a short last row horizontally.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralatec.lib_base.bean.user.SimpleUserInterface;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;

import java.util.List;

/**
 * A group avatar: the first nine member avatars in a square grid (1, 2x2 or 3x3 cells).
 */
public class NinePatchAvatarView extends ViewGroup {
    private static final int MAX = 9;
    /**
     * One dp in pixels, rounded; density 2.75 gives a 3 px gap between cells.
     */
    private int gapPx;

    public NinePatchAvatarView(Context context) {
        this(context, null);
    }

    public NinePatchAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPx = Math.round(context.getResources().getDisplayMetrics().density);
    }

    public void populateGroupAvatars(List<? extends SimpleUserInterface> members) {
        // Old children are removed first, so repeated calls replace the grid; a null list leaves
        // it empty.
        removeAllViews();
        if (members == null) {
            return;
        }
        for (int i = 0; i < members.size() && i < MAX; i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(avatar);
            BaseGlideRequestHelper.showAvatar(avatar, members.get(i).avatar());
        }
    }

    public void populateGroupAvatarUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.size() && i < MAX; i++) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(avatar);
            BaseGlideRequestHelper.showAvatar(avatar, urls.get(i));
        }
    }

    private int columns() {
        int n = getChildCount();
        return n <= 1 ? 1 : n <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int columns = columns();
        // Example: size 100, gap 2, five children gives three columns and a cell of (100 − 4) / 3
        // = 32. The clamp at 0 keeps a tiny size from giving negative specs.
        int cell = Math.max(0, (size - gapPx * (columns - 1)) / columns);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int n = getChildCount();
        int rows = (n + columns - 1) / Math.max(columns, 1);
        int cell = (getMeasuredWidth() - gapPx * (columns - 1)) / columns;
        // Continuing the example: rows = (5 + 2) / 3 = 2, and top = (100 − 64 − 2) / 2 = 17.
        int top = (getMeasuredHeight() - rows * cell - (rows - 1) * gapPx) / 2;
        for (int i = 0; i < n; i++) {
            int row = i / columns;
            int inRow = Math.min(columns, n - row * columns);
            // Each row is centred on its own cell count. Row 1 of the example holds two cells, so
            // its left edge is (100 − 64 − 2) / 2 = 17, and its cells start at x 17 and 51.
            int left = (getMeasuredWidth() - inRow * cell - (inRow - 1) * gapPx) / 2 + (i % columns) * (cell + gapPx);
            int y = top + row * (cell + gapPx);
            getChildAt(i).layout(left, y, left + cell, y + cell);
        }
    }
}
