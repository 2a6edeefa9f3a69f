package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChallengeGoldTooltipView extends FrameLayout {

    public ChallengeGoldTooltipView(Context context) {
        super(context);
    }

    public ChallengeGoldTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
