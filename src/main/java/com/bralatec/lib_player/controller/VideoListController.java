package com.bralatec.lib_player.controller;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The controller of a player that moves from row to row in a list; with display progress off the
 * rows show no loading progress while a video prepares.
 */
public class VideoListController extends BaseVideoController {

    private boolean mDisplayProgress = true;

    public VideoListController(@NonNull Context context) {
        super(context);
    }

    public void setDisplayProgress(boolean display) {
        mDisplayProgress = display;
    }

    public boolean isDisplayProgress() {
        return mDisplayProgress;
    }
}
