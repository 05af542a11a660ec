package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** Whether the popular channel shows its red point. */
public class PopularRedPointEvent implements IBaseEvent {
    public final boolean show;

    public PopularRedPointEvent(boolean show) {
        this.show = show;
    }
}
