package com.wellatro.news.ui.newslist.newstructure.channel.hot.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

/**
 * Request for one hot channel load. It adds the editor hot news flag to the shared channel request
 * fields.
 */
public class HotChannelRequest extends BaseChannelRequest {
    public final boolean isEditorHotNews;

    private HotChannelRequest(Channel channel, String groupId, String groupFromId, int sourceType,
                              String lastReadDocId, int refreshType, boolean isRequestHistory,
                              boolean isEditorHotNews) {
        super(channel, groupId, groupFromId, lastReadDocId, sourceType, refreshType);
        this.isRequestHistory = isRequestHistory;
        this.isEditorHotNews = isEditorHotNews;
    }

    public static HotChannelRequest fromHotChannelData(ChannelData data, String lastReadDocId, boolean isEditorHotNews,
                                                       int refreshType, boolean isRequestHistory) {
        return new HotChannelRequest(data.channel, data.groupId, data.groupFromId, data.sourceType,
                lastReadDocId, refreshType, isRequestHistory, isEditorHotNews);
    }
}
