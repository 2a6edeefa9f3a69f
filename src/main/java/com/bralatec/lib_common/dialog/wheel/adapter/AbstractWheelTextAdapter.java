package com.bralatec.lib_common.dialog.wheel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Texts on a wheel, each in the item layout's text view: the item at currentItem in the large size
 * and colour, the others small. Each item's view is made once; getViews gives the text views of
 * all made so far.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final int maxTextColor;
    private final int minTextColor;
    private final SparseArray<View> views = new SparseArray<>();

    protected AbstractWheelTextAdapter(Context context, int itemResourceId, int itemTextResourceId, int currentItem,
                                       int maxTextSize, int minTextSize, int maxTextColor, int minTextColor) {
        this.context = context;
        this.itemResourceId = itemResourceId;
        this.itemTextResourceId = itemTextResourceId;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.maxTextColor = maxTextColor;
        this.minTextColor = minTextColor;
    }

    /** The id of the text view inside the item layout. */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = views.get(index);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
            TextView text = itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : (TextView) view;
            text.setText(getItemText(index));
            boolean current = index == currentItem;
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, current ? maxTextSize : minTextSize);
            text.setTextColor(current ? maxTextColor : minTextColor);
            views.put(index, view);
        }
        return view;
    }

    /** The text views of the items made so far. */
    public ArrayList<View> getViews() {
        ArrayList<View> made = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View view = views.valueAt(i);
            made.add(itemTextResourceId != 0 ? view.findViewById(itemTextResourceId) : view);
        }
        return made;
    }
}
