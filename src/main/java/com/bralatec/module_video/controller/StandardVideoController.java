package com.bralatec.module_video.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralatec.lib_player.controller.BaseVideoController;

/**
 * The controller of a detail page's player: turns with the device when orientation is enabled,
 * and may hide its lock button.
 */
public class StandardVideoController extends BaseVideoController {

    private boolean mLockButtonVisible = true;
    private boolean mEnableInNormal;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    public void setLockButtonVisible(boolean visible) {
        mLockButtonVisible = visible;
    }

    /** Whether the controls follow the play state outside full screen as well. */
    public void setEnableInNormal(boolean enable) {
        mEnableInNormal = enable;
    }

    public boolean isEnableInNormal() {
        return mEnableInNormal;
    }
}
