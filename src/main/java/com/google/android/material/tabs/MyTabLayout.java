package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's top tabs; kept in step with a MyViewPager2 by MyTabLayoutMediator.
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
