package com.wellatro.news.ui.superlike;

import com.wellatro.news.ui.superlike.frame.AnimationFrame;

/**
 * Told when a frame has played its whole duration.
 */
public interface AnimationEndListener {
    void onAnimationEnd(AnimationFrame frame);
}
