package com.bralatec.module_study.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bralatec.lib_player.player.VideoView;

/**
 * The course player: the page marks whether the lesson set on it starts now (a locked lesson is
 * set but not started).
 */
public class CourseVideoView extends VideoView<Object> {

    public CourseVideoView(Context context) {
        super(context);
    }

    public CourseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void markStart(boolean start) {
        if (start) {
            start();
        }
    }

    /** Seconds played. */
    public float getCurrentPosition() {
        return getCurrentPositionMs() / 1000f;
    }
}
