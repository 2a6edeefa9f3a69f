/*
 * Material TabLayout subclass that adds only the two standard constructors.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The room detail tabs.
 */
public class TabLayoutEx extends TabLayout {

    public TabLayoutEx(Context context) {
        super(context);
    }

    public TabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
