package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

/** A deep link asks the channel to refresh once it is shown, with this message (a doc id). */
public class DeferredRefreshEventForDeepLink implements IBaseEvent {
    public final String deepMessage;

    public DeferredRefreshEventForDeepLink(String deepMessage) {
        this.deepMessage = deepMessage;
    }
}
