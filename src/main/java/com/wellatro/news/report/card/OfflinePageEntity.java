/*
 * Holds the page number, group ids and channel identity of an offline page, filled in one call
 * from a Channel and then read back through getters. Until setPageInfo runs, the string fields are
 * null and the page is 0.
 */
package com.wellatro.news.report.card;

import com.wellatro.news.data.Channel;

public class OfflinePageEntity {
    public int offlinePage;
    public String groupId;
    public String groupFromId;
    public String channelId;
    public String channelFromId;
    public String channelName;

    /**
     * Copies id, fromId and name out of the channel. A null channel throws NullPointerException
     * after the page and group fields have already been assigned.
     */
    public void setPageInfo(int page, String groupId, String groupFromId, Channel channel) {
        this.offlinePage = page;
        this.groupFromId = groupFromId;
        this.groupId = groupId;
        this.channelFromId = channel.fromId;
        this.channelId = channel.id;
        this.channelName = channel.name;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelFromId() {
        return channelFromId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getPage() {
        return offlinePage;
    }
}
