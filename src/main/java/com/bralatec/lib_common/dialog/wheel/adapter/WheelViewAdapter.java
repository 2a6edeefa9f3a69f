package com.bralatec.lib_common.dialog.wheel.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The items a WheelView turns through.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
