/*
 * End-of-video overlay driven by play-state changes from the controller it is attached to. At
 * completion it shows itself on top, tells the callback, and if auto-play is on posts mAutoNext to
 * run after AUTO_PLAY_NEXT_DELAY_MS; any other state hides it. Every state change, replay tap and
 * play-next tap first removes a pending mAutoNext, so at most one is queued and a stale one does
 * not fire after leaving the end screen. The page's callback may take over replay and handles
 * playing the next video.
 */
package com.bralatec.lib_player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_player.R;
import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.controller.IControlComponent;
import com.bralatec.lib_player.player.VideoView;

/**
 * Shown when a video ends: replay, and when the screen has a next one, play it now or after a
 * short count.
 */
public class PlayerCompleteViewV2 extends FrameLayout implements IControlComponent {

    /**
     * Delay in milliseconds between completion and the automatic next video; 3000 ms is three
     * seconds.
     */
    public static final long AUTO_PLAY_NEXT_DELAY_MS = 3000;

    public interface CompleteViewCallback {
        void onVideoFinished();

        void onAutoPlayNext();

        /** True when the screen replays itself. */
        boolean onReplayClick();
    }

    private BaseVideoController mController;
    private CompleteViewCallback mCallback;
    private boolean mAutoPlayNext;
    private int mShowMode;
    private final TextView mTip;
    private final View mPlayNext;
    /**
     * Re-checks the flag, visibility and callback when it runs, since any of them may have changed
     * during the delay.
     */
    private final Runnable mAutoNext = () -> {
        if (mAutoPlayNext && getVisibility() == VISIBLE && mCallback != null) {
            mCallback.onAutoPlayNext();
        }
    };

    public PlayerCompleteViewV2(@NonNull Context context) {
        this(context, null);
    }

    public PlayerCompleteViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_layout_complete_view, this, true);
        setBackgroundColor(0xB3000000);
        setVisibility(GONE);
        mTip = findViewById(R.id.tv_player_complete_tip);
        mPlayNext = findViewById(R.id.tv_player_play_next);
        findViewById(R.id.tv_player_replay).setOnClickListener(v -> {
            removeCallbacks(mAutoNext);
            // The video view replays only when there is no callback or the callback returns false,
            // and the controller and its view exist.
            if ((mCallback == null || !mCallback.onReplayClick()) && mController != null && mController.getVideoView() != null) {
                mController.getVideoView().replay(true);
            }
        });
        mPlayNext.setOnClickListener(v -> {
            removeCallbacks(mAutoNext);
            if (mCallback != null) {
                mCallback.onAutoPlayNext();
            }
        });
    }

    public void setCompleteViewCallback(CompleteViewCallback callback) {
        mCallback = callback;
    }

    /** Whether the next video plays by itself after this one; cleared, a pending count stops. */
    public void setAutoPlayNext(boolean autoPlayNext) {
        mAutoPlayNext = autoPlayNext;
        // The play-next button and the tip show only while auto-play is on.
        mPlayNext.setVisibility(autoPlayNext ? VISIBLE : GONE);
        mTip.setVisibility(autoPlayNext ? VISIBLE : GONE);
        mTip.setText(R.string.player_auto_next);
        if (!autoPlayNext) {
            removeCallbacks(mAutoNext);
        }
    }

    public boolean isAutoPlayNext() {
        return mAutoPlayNext;
    }

    public void setShowMode(int showMode) {
        mShowMode = showMode;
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
        // Cleared up front so a repeat completion or any new state leaves no earlier task queued.
        removeCallbacks(mAutoNext);
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            bringToFront();
            if (mCallback != null) {
                mCallback.onVideoFinished();
            }
            if (mAutoPlayNext) {
                postDelayed(mAutoNext, AUTO_PLAY_NEXT_DELAY_MS);
            }
        } else {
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
