package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

/** Whether the channel shows its read-history entry as sticky. */
public class ReadChannelHistoryEvent implements IBaseEvent {
    public final String channelFromId;
    public final boolean isShowReadHistorySticky;

    public ReadChannelHistoryEvent(String channelFromId, boolean isShowReadHistorySticky) {
        this.channelFromId = channelFromId;
        this.isShowReadHistorySticky = isShowReadHistorySticky;
    }
}
