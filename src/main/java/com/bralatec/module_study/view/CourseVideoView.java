package com.bralatec.module_study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CourseVideoView extends FrameLayout {

    public CourseVideoView(Context context) {
        super(context);
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
