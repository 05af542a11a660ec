package com.wellatro.news.event.channel;

import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;

/** A group was created from the preview screen. */
public class PreviewGroupCreateEvent implements IBaseEvent {
    public final Group mGroup;

    public PreviewGroupCreateEvent(Group group) {
        this.mGroup = group;
    }
}
