/*
 * Keeps at most one MediaPlayer for background music. playBgm releases any current player before
 * starting a new one, and back, onBackPressed and onDestroy all release it.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;

/** Single-picture screens: background music played in a loop, and back that stops it. */
public abstract class BaseSinglePicActivity extends FragmentActivity {
    private MediaPlayer mMediaPlayer;

    protected void playBgm(String path) {
        // Releasing first means two tracks never play at once.
        releasePlay();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(true);
            player.prepare();
            player.start();
            // The field is set only after start succeeds, so a player that failed is never kept.
            mMediaPlayer = player;
        } catch (IOException | RuntimeException e) {
            // A path that cannot be read or prepared leaves no music playing, and the error is
            // dropped.
            player.release();
        }
    }

    protected void releasePlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    protected void onBack() {
        releasePlay();
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onDestroy() {
        releasePlay();
        super.onDestroy();
    }
}
