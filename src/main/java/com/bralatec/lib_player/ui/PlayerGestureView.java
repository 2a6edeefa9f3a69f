/*
 * Gesture overlay that shows a target-time tip while a sideways slide is in progress and hides it
 * when the slide stops; it ignores play-state, player-state and progress updates and keeps no
 * controller.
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
import com.bralatec.lib_player.controller.IGestureComponent;

/**
 * Shows where a sideways slide over the player will seek to.
 */
public class PlayerGestureView extends FrameLayout implements IGestureComponent {

    private final TextView mTip;

    public PlayerGestureView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_layout_gesture_view, this, true);
        // Only the tip changes visibility; the overlay itself stays as laid out.
        mTip = findViewById(R.id.tv_player_gesture_tip);
    }

    @Override
    public void onPositionChange(long targetMs, long durationMs) {
        mTip.setVisibility(VISIBLE);
        // Both times use the bar's mm:ss format, e.g. targetMs 65000 and durationMs 300000 show as
        // "01:05 / 05:00".
        mTip.setText(PlayerVodControlView.formatTime(targetMs) + " / " + PlayerVodControlView.formatTime(durationMs));
    }

    @Override
    public void onStopSlide() {
        mTip.setVisibility(GONE);
    }

    @Override
    public void attach(BaseVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
