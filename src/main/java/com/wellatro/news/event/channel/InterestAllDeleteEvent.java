package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

/** Every interest folder was deleted (or not). */
public class InterestAllDeleteEvent implements IBaseEvent {
    public final boolean hasAllDeleted;

    public InterestAllDeleteEvent(boolean hasAllDeleted) {
        this.hasAllDeleted = hasAllDeleted;
    }
}
