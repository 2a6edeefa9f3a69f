/*
 * Starts folded to three lines with an ellipsis at the end. Its own click listener switches
 * between folded and unlimited lines, then tells the expand listener which way it went. Setting
 * another click listener on this view replaces the one that folds and unfolds.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown folded to three lines; a tap unfolds it and another folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    private boolean mExpanded;
    private OnExpandListener mExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        // While folded, cut text ends in an ellipsis at the end of the third line.
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            // The state is flipped first, so the listener is called with the new line limit
            // already set.
            mExpanded = !mExpanded;
            // Integer.MAX_VALUE lifts the line limit, so all the text shows.
            setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
            if (mExpandListener != null) {
                if (mExpanded) {
                    mExpandListener.onExpand(this);
                } else {
                    mExpandListener.onShrink(this);
                }
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        mExpandListener = listener;
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
