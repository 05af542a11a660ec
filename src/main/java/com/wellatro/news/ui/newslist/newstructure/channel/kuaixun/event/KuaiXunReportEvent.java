package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Asks the quick news channel to report an action of the given type.
 */
public class KuaiXunReportEvent implements IBaseEvent {
    public final String type;

    public KuaiXunReportEvent(String type) {
        this.type = type;
    }
}
