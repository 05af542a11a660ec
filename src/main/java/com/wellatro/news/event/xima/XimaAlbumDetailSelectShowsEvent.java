package com.wellatro.news.event.xima;

import com.wellatro.news.event.IBaseEvent;

/**
 * A range of an album's shows was picked; start is the index of its first show.
 */
public class XimaAlbumDetailSelectShowsEvent implements IBaseEvent {
    public int start;

    public XimaAlbumDetailSelectShowsEvent(int start) {
        this.start = start;
    }
}
