package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean;

import com.wellatro.news.data.Channel;

/**
 * Request for the channels recommended next to a channel in a group.
 */
public class FetchTwoColumnHotWordChannelRequest {
    public final String groupId;
    public final String groupFromId;
    public final Channel channel;

    public FetchTwoColumnHotWordChannelRequest(String groupId, String groupFromId, Channel channel) {
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channel = channel;
    }
}
