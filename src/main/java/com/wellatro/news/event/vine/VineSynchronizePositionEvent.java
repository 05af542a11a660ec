package com.wellatro.news.event.vine;

import com.wellatro.news.event.IBaseEvent;

/**
 * The item the immersive video list stopped at, posted sticky so the feed scrolls to it.
 */
public class VineSynchronizePositionEvent implements IBaseEvent {
    public int position;
    public String docid;

    public VineSynchronizePositionEvent(int position, String docid) {
        this.position = position;
        this.docid = docid;
    }
}
