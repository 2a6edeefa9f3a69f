package com.bralatec.module_study.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bralatec.lib_player.R;
import com.bralatec.lib_player.ui.PlayerVodControlView;

/**
 * The course player's bar: the lesson before and after (enabled when there is one), full screen
 * where the course allows it; no room or line buttons.
 */
public class CourseDetailControlView extends PlayerVodControlView {
    private final View mPrev;
    private final View mNext;

    public CourseDetailControlView(@NonNull Context context) {
        super(context);
        mPrev = findViewById(R.id.iv_prev);
        mNext = findViewById(R.id.iv_next);
        mPrev.setVisibility(VISIBLE);
        mNext.setVisibility(VISIBLE);
    }

    public void showSwitchFullScreenViewVisibility(boolean visible) {
        findViewById(R.id.fullscreen).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A course has no watch-together room; hidden is the only state it takes.
     */
    public void setOpenRoomButtonVisible(boolean visible) {
    }

    public void showSwitchLineViewVisibility(boolean visible) {
        showLinesSwitchButton(visible);
    }

    public void setOnPrevClickListener(View.OnClickListener listener) {
        mPrev.setOnClickListener(listener);
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        mNext.setOnClickListener(listener);
    }

    public void setPrevEnabled(boolean enabled) {
        mPrev.setEnabled(enabled);
    }

    public void setNextEnabled(boolean enabled) {
        mNext.setEnabled(enabled);
    }
}
