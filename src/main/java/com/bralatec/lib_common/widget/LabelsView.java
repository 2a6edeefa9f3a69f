package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap (one row where the width is open, as in a horizontal
 * scroll), one label selected at a time.
 */
public class LabelsView extends ViewGroup {

    private final List<Object> mData = new ArrayList<>();
    private final List<Integer> mSelects = new ArrayList<>();
    private final int mSpace;
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mData.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        int padding = mSpace;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding * 2, padding, padding * 2, padding);
            label.setText(provider.getLabelText(label, i, data));
            int position = i;
            label.setOnClickListener(v -> onLabelClick(label, position));
            mData.add(data);
            addView(label);
        }
    }

    /**
     * Sets the labels and selects the one at selectPosition (none for a negative one).
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider, int selectPosition) {
        setLabels(labels, provider);
        if (selectPosition >= 0) {
            setSelects(selectPosition);
        }
    }

    private void onLabelClick(TextView label, int position) {
        boolean select = mLabelClickListener == null || mLabelClickListener.onLabelClick(label, mData.get(position), position);
        if (select) {
            setSelects(position);
        }
    }

    /**
     * Selects the labels at positions alone; positions out of range are left out.
     */
    public void setSelects(int... positions) {
        List<Integer> selects = new ArrayList<>();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount() && !selects.contains(position)) {
                selects.add(position);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            setSelected(i, selects.contains(i));
        }
    }

    public void clearAllSelect() {
        setSelects();
    }

    public List<Integer> getSelectLabels() {
        return new ArrayList<>(mSelects);
    }

    private void setSelected(int position, boolean select) {
        if (mSelects.contains(position) == select) {
            return;
        }
        if (select) {
            mSelects.add(position);
        } else {
            mSelects.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onLabelSelectChange(label, mData.get(position), select, position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (widthMode != MeasureSpec.UNSPECIFIED && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpace;
                rowHeight = 0;
            }
            x += w + mSpace;
            usedWidth = Math.max(usedWidth, x - mSpace);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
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

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        /**
         * Returns whether the clicked label becomes the selected one.
         */
        boolean onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
