/*
 * Builds the boil-point list request from a ChannelData, adding a fromId and a history flag to the
 * fields BaseChannelRequest holds. Instances come only from fromBoilPointListData because the
 * constructor is private.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.domain;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

public class BoilPointListRequest extends BaseChannelRequest {
    public final String fromId;

    /**
     * sourceType comes before lastReadDocId here, but the super call passes them the other way
     * round, in BaseChannelRequest's order.
     */
    private BoilPointListRequest(Channel channel, String groupId, String groupFromId,
                                 int sourceType, String lastReadDocId, int refreshType,
                                 boolean isRequestHistory, String fromId) {
        super(channel, groupId, groupFromId, lastReadDocId, sourceType, refreshType);
        // The isRequestHistory field is inherited and is assigned after super() returns.
        this.isRequestHistory = isRequestHistory;
        this.fromId = fromId;
    }

    public static BoilPointListRequest fromBoilPointListData(ChannelData data, String lastReadDocId,
                                                             int refreshType, boolean isRequestHistory, String fromId) {
        return new BoilPointListRequest(
                data.channel, data.groupId, data.groupFromId, data.sourceType,
                lastReadDocId, refreshType, isRequestHistory, TextUtils.isEmpty(fromId) ? "e2652923" : fromId);
    }
}
