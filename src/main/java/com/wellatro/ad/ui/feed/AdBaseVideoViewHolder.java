/*
 * Contract for feed holders that can be asked to play their video, with a boolean result.
 */
package com.wellatro.ad.ui.feed;

public interface AdBaseVideoViewHolder {
    boolean playVideo(boolean playByListener);
}
