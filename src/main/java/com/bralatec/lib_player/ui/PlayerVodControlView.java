/*
 * Playback control bar that reacts to three inputs from the controller: play-state changes show or
 * hide the bottom bar and center button, player-state changes relabel the full-screen button, and
 * periodic setProgress calls move the seek bar, times and subtitle line. Subtitles come from the
 * attached video view's line list on each tick, picked by position. A drag on the seek bar sets
 * mTracking so progress ticks stop overwriting the bar and current time until the finger lifts,
 * when it seeks. Leaving the playing, paused and prepared states clears the line and resets the
 * bar.
 */
package com.bralatec.lib_player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.media.SubtitleInterface;
import com.bralatec.lib_player.R;
import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.controller.IControlComponent;
import com.bralatec.lib_player.player.VideoView;

import java.util.List;
import java.util.Locale;

/**
 * The bottom bar of a playing video: play/pause, position, seek bar, full screen, and the
 * subtitle line at the position with a switch to hide it.
 */
public class PlayerVodControlView extends FrameLayout implements IControlComponent {

    protected BaseVideoController mController;
    private final View mCenterStart;
    private final View mBottom;
    private final TextView mPlay;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mSeekBar;
    private final TextView mLines;
    private final TextView mLinesSwitch;
    private final TextView mFullScreen;
    /**
     * When false, paused and prepared keep the center button hidden too.
     */
    private boolean mCenterButtonVisible = true;
    /**
     * The user's subtitle choice; it survives state changes, while the switch's own visibility is
     * set by showLinesSwitchButton.
     */
    private boolean mLinesShown = true;
    /**
     * True between touch start and touch stop on the seek bar.
     */
    private boolean mTracking;

    public PlayerVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_layout_vod_control_view, this, true);
        mCenterStart = findViewById(R.id.center_start);
        mBottom = findViewById(R.id.bottom_container);
        mPlay = findViewById(R.id.iv_play);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mSeekBar = findViewById(R.id.seekBar);
        mLines = findViewById(R.id.tv_player_lines);
        mLinesSwitch = findViewById(R.id.tv_lines_switch);
        mFullScreen = findViewById(R.id.fullscreen);
        mBottom.setVisibility(GONE);
        View.OnClickListener toggle = v -> {
            if (mController != null) {
                mController.togglePlay();
            }
        };
        mPlay.setOnClickListener(toggle);
        mCenterStart.setOnClickListener(toggle);
        mFullScreen.setOnClickListener(v -> {
            if (mController != null) {
                mController.toggleFullScreen();
            }
        });
        // Selected mirrors mLinesShown, which starts true.
        mLinesSwitch.setSelected(true);
        mLinesSwitch.setOnClickListener(v -> {
            mLinesShown = !mLinesShown;
            mLinesSwitch.setSelected(mLinesShown);
            // An empty line stays hidden even when subtitles are switched on.
            mLines.setVisibility(mLinesShown && mLines.length() > 0 ? VISIBLE : GONE);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time label here; programmatic progress is labelled in
                // setProgress.
                if (fromUser) {
                    mCurrTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                if (mController != null && mController.getVideoView() != null) {
                    mController.getVideoView().seekTo(seekBar.getProgress() / 1000);
                }
            }
        });
    }

    public void setCenterButtonVisibility(boolean visible) {
        mCenterButtonVisible = visible;
        if (!visible) {
            mCenterStart.setVisibility(GONE);
        }
    }

    /** The switch shows only for a video with subtitle lines. */
    public void showLinesSwitchButton(boolean show) {
        mLinesSwitch.setVisibility(show ? VISIBLE : GONE);
        // Hiding the switch also hides the current line; setProgress keeps it hidden while the
        // switch is gone.
        if (!show) {
            mLines.setVisibility(GONE);
        }
    }

    public boolean isLinesShown() {
        return mLinesShown;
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
            case VideoView.STATE_PLAYING:
                mBottom.setVisibility(VISIBLE);
                mPlay.setText(R.string.player_pause);
                mCenterStart.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
                mBottom.setVisibility(VISIBLE);
                mPlay.setText(R.string.player_play);
                mCenterStart.setVisibility(mCenterButtonVisible ? VISIBLE : GONE);
                break;
            // Every other state, e.g. idle or error, hides the controls, drops the subtitle text
            // and returns the bar to zero.
            default:
                mBottom.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mLines.setText(null);
                mLines.setVisibility(GONE);
                mSeekBar.setProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? R.string.player_exit_fullscreen : R.string.player_fullscreen);
    }

    @Override
    public void setProgress(long duration, long position) {
        if (!mTracking) {
            // Progress and max are both in milliseconds; a negative duration becomes 0 and the
            // long values are cast to int.
            mSeekBar.setMax((int) Math.max(0, duration));
            mSeekBar.setProgress((int) position);
            mCurrTime.setText(formatTime(position));
        }
        // Total time and subtitle still update during a drag.
        mTotalTime.setText(formatTime(duration));
        SubtitleInterface line = currentLine(position);
        // English text first, then the Chinese text on its own line when it is not null.
        mLines.setText(line == null ? null : line.getLineEn() + (line.getLineCn() == null ? "" : "\n" + line.getLineCn()));
        mLines.setVisibility(line != null && mLinesShown && mLinesSwitch.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    private SubtitleInterface currentLine(long position) {
        if (mController == null || mController.getVideoView() == null) {
            return null;
        }
        List<? extends SubtitleInterface> lines = mController.getVideoView().getVideoLines();
        if (lines == null) {
            return null;
        }
        for (SubtitleInterface l : lines) {
            // Half-open range: a line from 1000 to 2000 matches positions 1000 through 1999, and
            // the first match in list order wins.
            if (position >= l.getStartTime() && position < l.getEndTime()) {
                return l;
            }
        }
        return null;
    }

    public static String formatTime(long ms) {
        // Negative input counts as zero; minutes don't wrap into hours, e.g. 3725000 ms is 3725 s
        // and prints "62:05".
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }
}
