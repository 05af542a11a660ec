package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The navigation position whose item is to be watched (the popular channel). */
public class ItemNeedMonitorEvent implements IBaseEvent {
    public final int position;

    public ItemNeedMonitorEvent(int position) {
        this.position = position;
    }
}
