/*
 * Extends the end screen so that, at each completion, the page's callback decides the auto-play
 * flag before the parent shows the screen and schedules the next video.
 */
package com.bralatec.lib_player.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralatec.lib_player.player.VideoView;

/**
 * The end screen whose page decides, when a video ends, whether the next one plays by itself.
 */
public class PlayerCompleteView extends PlayerCompleteViewV2 {

    public interface CompleteViewCallback extends PlayerCompleteViewV2.CompleteViewCallback {
        boolean canAutoPlayNextVideoNow();
    }

    private CompleteViewCallback mCallback;

    public PlayerCompleteView(@NonNull Context context) {
        super(context);
    }

    /**
     * An overload, not an override: a callback of the parent type lands only in the parent,
     * mCallback stays null and no per-completion check runs.
     */
    public void setCompleteViewCallback(CompleteViewCallback callback) {
        mCallback = callback;
        super.setCompleteViewCallback(callback);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED && mCallback != null) {
            setAutoPlayNext(mCallback.canAutoPlayNextVideoNow());
        }
        super.onPlayStateChanged(playState);
    }
}
