package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

/**
 * The channel and the group that a refresh header with the "set as home page" card offers.
 */
public class ChannelRefreshHeaderWithHomeSettingModel {
    public final String channelFromId;
    public final String groupFromId;

    private ChannelRefreshHeaderWithHomeSettingModel(String channelFromId, String groupFromId) {
        this.channelFromId = channelFromId;
        this.groupFromId = groupFromId;
    }

    public static ChannelRefreshHeaderWithHomeSettingModel fromChannelData(ChannelData channelData) {
        return new ChannelRefreshHeaderWithHomeSettingModel(channelData.channel.fromId, channelData.groupFromId);
    }
}
