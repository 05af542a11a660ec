package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

/**
 * The channel and its group that a channel refresh header tip is drawn for.
 */
public class ChannelRefreshHeaderTipModel {
    public final Channel channel;
    public final Group group;

    private ChannelRefreshHeaderTipModel(Channel channel, Group group) {
        this.channel = channel;
        this.group = group;
    }

    public static ChannelRefreshHeaderTipModel fromChannelData(ChannelData channelData) {
        Group group = GroupDataManager.getInstance().findGroup(channelData.groupFromId);
        return new ChannelRefreshHeaderTipModel(channelData.channel, group);
    }
}
