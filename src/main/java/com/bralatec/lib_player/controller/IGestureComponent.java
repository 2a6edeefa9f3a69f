package com.bralatec.lib_player.controller;

/**
 * A control component told of horizontal slides that seek.
 */
public interface IGestureComponent extends IControlComponent {

    void onPositionChange(long targetMs, long durationMs);

    void onStopSlide();
}
