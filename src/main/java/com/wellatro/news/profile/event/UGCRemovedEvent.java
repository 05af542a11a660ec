/*
 * Event carrying the feedId of a removed UGC item, exposed both as a public field and through a
 * getter.
 */
package com.wellatro.news.profile.event;

import com.wellatro.news.event.IBaseEvent;

public class UGCRemovedEvent implements IBaseEvent {
    public String feedId;

    public UGCRemovedEvent(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }
}
