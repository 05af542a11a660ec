/*
 * Builds a channel request that carries a fromId on top of the BaseChannelRequest fields; the
 * private constructor is reachable only through fromBoilPointListData, which copies the channel,
 * group ids and source type out of ChannelData.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.winterolympic.domain;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

public class WinterOlympicRequest extends BaseChannelRequest {

    public final String fromId;

    /**
     * Argument order differs from super: sourceType comes before lastReadDocId here but after it
     * in the base call.
     */
    private WinterOlympicRequest(Channel channel, String groupId, String groupFromId, int sourceType, String lastReadDocId
            , int refreshType, boolean isRequestHistory, String fromId) {
        super(channel, groupId, groupFromId, lastReadDocId, sourceType, refreshType);
        this.isRequestHistory = isRequestHistory;
        this.fromId = fromId;
    }

    /**
     * Example: a fromId of null or "" yields the fixed fallback id, while any non-empty value,
     * even one of only spaces, is kept as given.
     */
    public static WinterOlympicRequest fromBoilPointListData(ChannelData data, String lastReadDocId,
                                                             int refreshType, boolean isRequestHistory, String fromId) {
        // Falls back to a default channel id when no fromId is given
        WinterOlympicRequest request = new WinterOlympicRequest(data.channel, data.groupId, data.groupFromId, data.sourceType,
                lastReadDocId, refreshType, isRequestHistory, TextUtils.isEmpty(fromId) ? "e2652923" : fromId);
        return request;
    }

}
