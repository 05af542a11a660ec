package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * A tag of the quick news channel was picked. needChange is true for a click, which switches the list to the tag; false when the current tag was only shown (position -1).
 */
public class KuaiXunUpdateEvent implements IBaseEvent {
    public final boolean needChange;
    public final String fromId;
    public final int position;

    public KuaiXunUpdateEvent(boolean needChange, String fromId, int position) {
        this.needChange = needChange;
        this.fromId = fromId;
        this.position = position;
    }
}
