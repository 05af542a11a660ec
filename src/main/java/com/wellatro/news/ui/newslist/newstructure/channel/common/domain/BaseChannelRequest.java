package com.wellatro.news.ui.newslist.newstructure.channel.common.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Fields that every channel feed request carries: the channel, its group, the last read doc, the
 * source type and the refresh type. isRequestHistory is set by the subclasses after construction.
 */
public class BaseChannelRequest extends RefreshRequest {
    public final Channel channel;
    public final String groupId;
    public final String groupFromId;
    public final String lastReadDocId;
    public final int sourceType;
    public final int refreshType;
    public boolean isRequestHistory;

    public BaseChannelRequest(Channel channel, String groupId, String groupFromId, String lastReadDocId,
                              int sourceType, int refreshType) {
        this.channel = channel;
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.lastReadDocId = lastReadDocId;
        this.sourceType = sourceType;
        this.refreshType = refreshType;
    }
}
