/*
 * Reports taps and long presses on a list row by position.
 */
package com.bralatec.module_login.listener;

import android.view.View;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(View view, int position);

    void onLongClick(View view, int position);
}
