/*
 * Before the normal flexbox measure, walks the children in order and adds up their widths with
 * margins to count rows against the width limit. Children that would fall on row maxLines or later
 * are hidden and tagged. Each measure pass first shows again the children it hid last time, so a
 * new width or limit can bring them back.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Wrapping rows of tags that show at most maxLines rows; tags that would start a further row are
 * left out.
 */
public class FlexBoxLayoutMaxLines extends FlexboxLayout {

    /**
     * No limit by default.
     */
    private int mMaxLines = Integer.MAX_VALUE;

    public FlexBoxLayoutMaxLines(Context context) {
        super(context);
    }

    public FlexBoxLayoutMaxLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        requestLayout();
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // With an unspecified width the limit is unbounded, so everything fits on one row and
        // nothing is hidden.
        int limit = bounded ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        int x = 0;
        int row = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only children hidden by this method carry the tag. Children the caller set GONE stay
            // hidden.
            if (Boolean.TRUE.equals(child.getTag(com.bralatec.lib_common.R.id.tag_flex_over_max_lines))) {
                child.setVisibility(VISIBLE);
                child.setTag(com.bralatec.lib_common.R.id.tag_flex_over_max_lines, null);
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // x > 0 keeps the first child of each row on that row even if it is wider than the
            // limit.
            if (x > 0 && x + w > limit) {
                row++;
                x = 0;
            }
            x += w;
            // With maxLines 1, limit 250 and three 100-wide children, the third starts row 1 and
            // is hidden.
            if (row >= mMaxLines) {
                child.setVisibility(GONE);
                child.setTag(com.bralatec.lib_common.R.id.tag_flex_over_max_lines, Boolean.TRUE);
            }
        }
        // The flexbox measure then runs without the hidden children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
