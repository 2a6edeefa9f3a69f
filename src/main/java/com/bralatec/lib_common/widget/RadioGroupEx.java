package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class RadioGroupEx extends RadioGroup {

    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
