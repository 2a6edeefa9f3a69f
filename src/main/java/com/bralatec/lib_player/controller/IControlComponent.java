package com.bralatec.lib_player.controller;

import android.view.View;

/**
 * A part of a player's controls (cover, bars, error and end screens): the controller tells it the
 * player's states and position.
 */
public interface IControlComponent {

    void attach(BaseVideoController controller);

    View getView();

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(long duration, long position);
}
