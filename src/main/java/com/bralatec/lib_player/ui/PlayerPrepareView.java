/*
 * Pre-play cover that follows the play state: idle shows it on top with the play button, preparing
 * keeps it up with the spinner in place of the button, and any other state hides it. Taps do
 * nothing until one of the setClickStart overloads installs a listener; the no-argument one starts
 * the attached video view directly.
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
 * The cover before a video plays: the picture, a play button and, while it prepares, a spinner.
 */
public class PlayerPrepareView extends FrameLayout implements IControlComponent {

    private BaseVideoController mController;
    private final View mStartPlay;
    private final View mLoading;
    /**
     * When false, preparing shows neither the play button nor the spinner.
     */
    private boolean mDisplayProgress = true;

    public PlayerPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_layout_prepare_view, this, true);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
    }

    /** A tap on the cover starts the video. */
    public void setClickStart() {
        // The controller is read at tap time, so this may be called before attach.
        setOnClickListener(v -> {
            if (mController != null && mController.getVideoView() != null) {
                mController.getVideoView().startFromUser();
            }
        });
    }

    /** A tap on the cover goes to the page, which decides whether the video may start. */
    public void setClickStart(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * Hides the button only until the next idle state, which makes it visible again.
     */
    public void hidePlayIcon() {
        mStartPlay.setVisibility(GONE);
    }

    public void setDisplayProgress(boolean display) {
        mDisplayProgress = display;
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
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                // Only idle brings the cover to the front; preparing changes visibility without
                // reordering.
                bringToFront();
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(mDisplayProgress ? VISIBLE : GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
