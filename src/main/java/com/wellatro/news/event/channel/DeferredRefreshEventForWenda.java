package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

/** A web page asks the popular channel to refresh once it is shown, with these parameters. */
public class DeferredRefreshEventForWenda implements IBaseEvent {
    public final String refreshParam;

    public DeferredRefreshEventForWenda(String refreshParam) {
        this.refreshParam = refreshParam;
    }
}
