package com.wellatro.news.ui.newslist.newstructure.xima.event;

/**
 * Scroll state of an album's show list (a RecyclerView scroll state; 0 is idle).
 */
public class AlbumEvent {

    public final int state;

    public AlbumEvent(int state) {
        this.state = state;
    }
}
