package com.wellatro.player.helper;

/**
 * What the player reports to its callback.
 */
public enum CallBackState {
    PREPARE,
    PLAYING,
    PAUSE,
    ERROR,
    PROGRESS,
    TIMER_PROGRESS,
    SURFACEVIEW_NULL,
    SURFACEVIEW_CREATE,
    SURFACEVIEW_CHANGE,
    SURFACEVIEW_DESTROY
}
