// Stands in for the unserved AutoTabLayout, a TabLayout variant that sizes its tabs itself.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;

public class AutoTabLayout extends TabLayout {

    public AutoTabLayout(Context context) {
        super(context);
    }

    public AutoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
