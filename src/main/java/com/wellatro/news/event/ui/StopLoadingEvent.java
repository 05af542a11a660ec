package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The content finished loading; the loading placeholder can go. */
public class StopLoadingEvent implements IBaseEvent {
    public final boolean loading;

    public StopLoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
