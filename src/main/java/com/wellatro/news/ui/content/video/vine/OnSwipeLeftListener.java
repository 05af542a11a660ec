package com.wellatro.news.ui.content.video.vine;

/**
 * Told when the user swipes a vine page to the left.
 */
public interface OnSwipeLeftListener {
    void onSwipe();
}
