package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** Asks the home screen to open this group. */
public class VisitGroupEvent implements IBaseEvent {
    public final String gid;

    public VisitGroupEvent(String gid) {
        this.gid = gid;
    }
}
