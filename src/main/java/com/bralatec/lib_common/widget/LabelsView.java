/*
 * setLabels builds one padded TextView for each item, tagged with its data and position. The
 * labels are laid out in rows that wrap at the width. In mean layout every label is first given
 * the width of one of four equal columns. A click asks the click listener whether to select, and
 * setSelects keeps the selection. It calls setLabelSelect and the change listener only for labels
 * whose state really changes. The selected positions live in mSelects.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatec.lib_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap (one row where the width is open, as in a horizontal
 * scroll), or in equal columns when laid out mean; one label selected at a time.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {

    /**
     * View-tag keys: each label carries its item and its index, which the click and select-change
     * callbacks read back.
     */
    protected static final int KEY_DATA = R.id.labels_tag_data;
    protected static final int KEY_POSITION = R.id.labels_tag_position;
    /**
     * Columns in mean layout.
     */
    private static final int MEAN_COLUMNS = 4;

    /**
     * Selected positions. They change only through setSelects and are cleared when labels are
     * replaced.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    /**
     * 8 dp in pixels, used as the gap between labels and rows and as the basis of label padding.
     */
    private final int mSpace;
    private boolean mLayoutMean;
    /**
     * Kept so measureMultiLine can check the height mode, since it is passed only the height size.
     */
    private int mHeightMeasureSpec;
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Mean layout puts the labels in equal columns filling the width.
     */
    public void setLayoutMean(boolean layoutMean) {
        mLayoutMean = layoutMean;
        requestLayout();
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        // Old selections are cleared with the views, without telling the change listener.
        mSelects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            addLabel(labels.get(i), i, provider);
        }
    }

    /**
     * Sets the labels and selects the one at selectPosition (none for a negative one).
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider, int selectPosition) {
        setLabels(labels, provider);
        // A negative position leaves nothing selected.
        if (selectPosition >= 0) {
            setSelects(selectPosition);
        }
    }

    protected <T> void addLabel(T data, int position, LabelTextProvider<T> provider) {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setPadding(mSpace * 2, mSpace, mSpace * 2, mSpace);
        label.setTag(KEY_DATA, data);
        label.setTag(KEY_POSITION, position);
        label.setOnClickListener(this);
        label.setOnLongClickListener(this);
        // With no provider the item's String.valueOf is used, which gives "null" for a null item.
        addView(label);
        label.setText(provider != null ? provider.getLabelText(label, position, data) : String.valueOf(data));
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in addLabel, not from the child index.
        int position = (int) v.getTag(KEY_POSITION);
        // Without a click listener every click selects. A listener returning false leaves the
        // selection as it is.
        boolean select = mLabelClickListener == null || mLabelClickListener.onLabelClick(v, v.getTag(KEY_DATA), position);
        if (select) {
            // Selecting one position clears the others. Clicking the label already selected keeps
            // it selected and raises no change.
            setSelects(position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Selects the labels at positions alone; positions out of range are left out.
     */
    public void setSelects(int... positions) {
        // Out-of-range and repeated positions are dropped: setSelects(2, 2, 9) on five labels
        // selects only 2.
        List<Integer> selects = new ArrayList<>();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount() && !selects.contains(position)) {
                selects.add(position);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            boolean select = selects.contains(i);
            // Labels whose state is unchanged are skipped, so they get no setLabelSelect call and
            // no change callback.
            if (mSelects.contains(i) == select) {
                continue;
            }
            if (select) {
                mSelects.add(i);
            } else {
                // Boxed so the list removes the value i rather than the element at index i.
                mSelects.remove(Integer.valueOf(i));
            }
            View label = getChildAt(i);
            setLabelSelect(label, select);
            if (mSelectChangeListener != null) {
                mSelectChangeListener.onLabelSelectChange(label, label.getTag(KEY_DATA), select, i);
            }
        }
    }

    public void clearAllSelect() {
        // Empty varargs select nothing, so every selected label is cleared and reported.
        setSelects();
    }

    public List<Integer> getSelectLabels() {
        // A copy, so callers cannot change the selection through it.
        return new ArrayList<>(mSelects);
    }

    /**
     * Subclasses can override this to style selected labels some other way.
     */
    protected void setLabelSelect(View label, boolean select) {
        label.setSelected(select);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHeightMeasureSpec = heightMeasureSpec;
        // Default sizes come first. They stay in place only if mean layout finds no room for a
        // column and returns early.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mLayoutMean) {
            measureMultiLineMean(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec), mSpace, MEAN_COLUMNS);
        } else {
            measureMultiLine(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    /**
     * Gives every label the width of one of meanColumn columns, rowSpace apart, then lays them
     * out in rows.
     */
    protected void measureMultiLineMean(int widthMeasureSpec, int heightSpecSize, int rowSpace, int meanColumn) {
        // Four columns share the inner width less three gaps: 360 px wide with 24 px gaps gives
        // (360 - 72) / 4 = 72 px per label.
        int cellSize = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - (meanColumn - 1) * rowSpace) / meanColumn;
        if (cellSize <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The width is written into each label's layout params and stays there, so turning
            // mean layout off later keeps these widths.
            getChildAt(i).getLayoutParams().width = cellSize;
        }
        measureMultiLine(widthMeasureSpec, heightSpecSize);
    }

    protected void measureMultiLine(int widthMeasureSpec, int heightSpecSize) {
        // An unspecified width means no wrapping: all labels go on one row.
        boolean openWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Labels are measured with unspecified height, so each takes its natural height.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first label of each row on that row even if it is too wide.
            if (!openWidth && x > 0 && x + w > maxWidth) {
                x = 0;
                // A new row starts below the tallest label of the previous row, plus the gap.
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            x += w + mSpace;
            // The trailing gap is taken off, so two 100 px labels with 24 px gaps use 224 px.
            usedWidth = Math.max(usedWidth, x - mSpace);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // An exact height is kept. Otherwise the rows' total height plus padding is resolved
        // against the height spec.
        int height = MeasureSpec.getMode(mHeightMeasureSpec) == MeasureSpec.EXACTLY ? heightSpecSize
                : resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), mHeightMeasureSpec);
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge is the laid-out width less the right padding. Labels wrap against it,
        // matching how they were measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // The same wrap rule as in measuring: a label that would cross the right edge starts a
            // new row, unless it is first in its row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Implement one of the two getLabelText forms: the label is a TextView, handed to either.
     */
    public interface LabelTextProvider<T> {
        default CharSequence getLabelText(View label, int position, T data) {
            return getLabelText((TextView) label, position, data);
        }

        default CharSequence getLabelText(TextView label, int position, T data) {
            return getLabelText((View) label, position, data);
        }

        default String getLabelUrl(View label, int position, T data) {
            return null;
        }
    }

    public interface OnLabelClickListener {
        /**
         * Returns whether the clicked label becomes the selected one.
         */
        boolean onLabelClick(View label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * Called once for each label whose selected state changes, with its data and position.
         */
        void onLabelSelectChange(View label, Object data, boolean isSelect, int position);
    }
}
