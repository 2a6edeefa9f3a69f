package com.bralatec.module_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AwardFloatView extends FrameLayout {

    public AwardFloatView(Context context) {
        super(context);
    }

    public AwardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
