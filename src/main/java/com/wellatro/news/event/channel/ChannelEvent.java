/*
 * Base for channel events, holding a fixed channel id and a changeable channel name.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

public abstract class ChannelEvent implements IBaseEvent {
    public final String chnId;
    public String chnName;

    public ChannelEvent(String chnId, String name) {
        this.chnId = chnId;
        this.chnName = name;
    }

    /**
     * With this constructor, chnName stays null until it is assigned.
     */
    public ChannelEvent(String chnId) {
        this.chnId = chnId;
    }

    public String getChnId() {
        return chnId;
    }

    public String getChnName() {
        return chnName;
    }
}
