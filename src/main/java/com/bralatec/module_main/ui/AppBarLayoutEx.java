package com.bralatec.module_main.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The home page's app bar (title row and top tabs).
 */
public class AppBarLayoutEx extends AppBarLayout {

    public AppBarLayoutEx(Context context) {
        super(context);
    }

    public AppBarLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
