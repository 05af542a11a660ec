package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

/**
 * The channel and its group that a channel pull-to-refresh header is drawn for.
 */
public class ChannelRefreshHeaderModel {
    public final Channel channel;
    public final Group group;

    private ChannelRefreshHeaderModel(Channel channel, Group group) {
        this.channel = channel;
        this.group = group;
    }

    public static ChannelRefreshHeaderModel fromChannelData(ChannelData channelData) {
        Group group = GroupDataManager.getInstance().findGroup(channelData.groupFromId);
        return new ChannelRefreshHeaderModel(channelData.channel, group);
    }
}
