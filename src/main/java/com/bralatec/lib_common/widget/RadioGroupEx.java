/*
 * Adds a mode in which check() bypasses RadioGroup and walks the whole view tree instead. It
 * checks each Checkable with an id only when that id matches, and reports the new and previous ids
 * to its own listener. Click listeners put on those descendants send taps back into check(). With
 * the mode off, checking is RadioGroup's own.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RadioGroup;

/**
 * A radio group that, with loadDescendantView on, takes its checkable descendants (with ids, at
 * any depth) as the choices: checking or tapping one unchecks the others.
 */
public class RadioGroupEx extends RadioGroup {

    private boolean loadDescendantView;
    /**
     * Starts as NO_ID, so the first report gives NO_ID as the old id.
     */
    private int checkedViewId = View.NO_ID;
    /**
     * Called only from check() while the mode is on; with it off, RadioGroup's own listener
     * mechanism applies instead.
     */
    private OnCheckedChangeListener onCheckedChangeListener;

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoadDescendantView() {
        return loadDescendantView;
    }

    public void setLoadDescendantView(boolean loadDescendantView) {
        this.loadDescendantView = loadDescendantView;
        if (loadDescendantView) {
            // Only descendants present now get click listeners; later ones are picked up by the
            // next check(), which re-attaches them. Any click listener those views already had is
            // replaced.
            listen(this);
        }
    }

    private void listen(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable with an id counts as a choice, and its own children are not searched;
            // other groups are searched at any depth.
            if (child instanceof Checkable && child.getId() != View.NO_ID) {
                child.setOnClickListener(v -> check(v.getId()));
            } else if (child instanceof ViewGroup) {
                listen((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void check(int id) {
        if (!loadDescendantView) {
            super.check(id);
            return;
        }
        int old = checkedViewId;
        // Checking the same id again still re-marks the tree and reports, with the old and new ids
        // equal.
        checkedViewId = id;
        mark(this, id);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id, old);
        }
    }

    private void mark(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable && child.getId() != View.NO_ID) {
                ((Checkable) child).setChecked(child.getId() == id);
                child.setOnClickListener(v -> check(v.getId()));
            } else if (child instanceof ViewGroup) {
                mark((ViewGroup) child, id);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupEx group, int checkedId, int oldCheckedId);
    }
}
