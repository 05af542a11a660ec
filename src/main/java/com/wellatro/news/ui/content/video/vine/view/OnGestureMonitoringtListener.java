package com.wellatro.news.ui.content.video.vine.view;

/**
 * The gestures that GestureMonitoringtLayout reports over a vine page.
 */
public interface OnGestureMonitoringtListener {
    /** A swipe to the left. */
    void onLeft();

    /** Two fingers spread apart. */
    void onZoomIn();

    /** Two fingers pinched together. */
    void onZoomOut();

    /** A long press began; isMiddle is true when it is in the middle third of the width. */
    void onDown(boolean isMiddle);

    /** During a long press the finger moved down. */
    void onLongClickMoveDown();

    /** During a long press the finger moved up. */
    void onLongClickMoveUp();

    /** The long press ended. */
    void onUp();
}
