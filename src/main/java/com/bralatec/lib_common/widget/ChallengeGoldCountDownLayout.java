package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChallengeGoldCountDownLayout extends FrameLayout {

    public ChallengeGoldCountDownLayout(Context context) {
        super(context);
    }

    public ChallengeGoldCountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
