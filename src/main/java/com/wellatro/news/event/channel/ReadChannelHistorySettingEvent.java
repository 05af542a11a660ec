/*
 * Event carrying one flag about whether the reading history setting is shown.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

public class ReadChannelHistorySettingEvent implements IBaseEvent {
    /**
     * 是否显示阅读历史等
     */
    public boolean isShow;
}
