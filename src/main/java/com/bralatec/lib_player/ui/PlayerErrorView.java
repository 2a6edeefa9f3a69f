/*
 * Error overlay that appears on top when the play state becomes error, and whose retry button
 * hides it, releases the video view and starts it again as if the user tapped play.
 */
package com.bralatec.lib_player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_player.R;
import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.controller.IControlComponent;
import com.bralatec.lib_player.player.VideoView;

/**
 * Shown when a video fails to play, with its message and a retry.
 */
public class PlayerErrorView extends FrameLayout implements IControlComponent {

    private BaseVideoController mController;

    public PlayerErrorView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_layout_error_view, this, true);
        setBackgroundColor(0xFF000000);
        setVisibility(GONE);
        // Does nothing until attach gives a controller with a video view; the failed player is
        // released before startFromUser begins again.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            if (mController != null && mController.getVideoView() != null) {
                setVisibility(GONE);
                mController.getVideoView().release();
                mController.getVideoView().startFromUser();
            }
        });
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            setVisibility(VISIBLE);
            bringToFront();
        } else if (playState != VideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
