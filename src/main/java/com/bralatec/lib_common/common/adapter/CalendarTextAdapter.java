package com.bralatec.lib_common.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralatec.lib_common.dialog.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts on a picker wheel: the item at currentIndex in the large size and colour, the others small.
 * Each item's view is made once; getViews gives those made so far, for restyling.
 */
public class CalendarTextAdapter implements WheelViewAdapter {

    private final Context context;
    private final List<String> list;
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final int maxTextColor;
    private final int minTextColor;
    private final TextView[] views;

    public CalendarTextAdapter(Context context, List<String> list, int currentIndex, int maxTextSize, int minTextSize,
                               int maxTextColor, int minTextColor, int type) {
        this.context = context;
        this.list = list;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.maxTextColor = maxTextColor;
        this.minTextColor = minTextColor;
        views = new TextView[list.size()];
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    public CharSequence getItemText(int index) {
        return list.get(index);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (views[index] == null) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setText(list.get(index));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxTextSize : minTextSize);
            view.setTextColor(index == currentIndex ? maxTextColor : minTextColor);
            views[index] = view;
        }
        return views[index];
    }

    public ArrayList<View> getViews() {
        ArrayList<View> made = new ArrayList<>();
        for (TextView view : views) {
            if (view != null) {
                made.add(view);
            }
        }
        return made;
    }
}
