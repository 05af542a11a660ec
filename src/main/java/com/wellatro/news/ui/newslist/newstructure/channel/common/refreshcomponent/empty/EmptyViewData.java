package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;

/**
 * What the empty view of a channel recommends from: the channel and its group.
 */
public class EmptyViewData {
    public final Channel channel;
    public final String groupId;
    public final String groupFromId;

    private EmptyViewData(Channel channel, String groupId, String groupFromId) {
        this.channel = channel;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
    }

    /**
     * The channel is the keyword's: its id and name are the keyword's channel id and keyword.
     */
    public static EmptyViewData fromKeywordData(KeywordData keywordData) {
        Channel channel = new Channel();
        channel.id = keywordData.channelId;
        channel.name = keywordData.keyword;
        return new EmptyViewData(channel, keywordData.groupId, keywordData.groupFromId);
    }
}
