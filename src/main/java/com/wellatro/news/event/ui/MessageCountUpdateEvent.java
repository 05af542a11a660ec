package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The count of unread messages changed, with the tip to show for them. */
public class MessageCountUpdateEvent implements IBaseEvent {
    public final int updateCount;
    public final String updateTips;

    public MessageCountUpdateEvent(int updateCount, String updateTips) {
        this.updateCount = updateCount;
        this.updateTips = updateTips;
    }
}
