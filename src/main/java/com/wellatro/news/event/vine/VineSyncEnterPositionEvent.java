package com.wellatro.news.event.vine;

import com.wellatro.news.event.IBaseEvent;

/**
 * The position the immersive video list first played, for the feed to start from.
 */
public class VineSyncEnterPositionEvent implements IBaseEvent {
    public int position;

    public VineSyncEnterPositionEvent(int position) {
        this.position = position;
    }
}
